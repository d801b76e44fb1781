/*
 * Deletes the image currently shown in the full-screen viewer and returns to SavedActivity. If an
 * interstitial ad is loaded it is shown instead, and FullDisplayAdClosedListener does the deletion
 * once the ad closes.
 */
package dordador.snapeditor;

import android.content.Intent;
import android.view.View;

import java.io.File;

class FullDisplayClickListener implements View.OnClickListener {
    final FullDisplay display;

    FullDisplayClickListener(FullDisplay display) {
        this.display = display;
    }

    public void onClick(View view) {
        if (this.display.interstitialAd.isLoaded()) {
            this.display.interstitialAd.show();
        } else {
            // currentPath is refreshed from currentPosition so the image on screen is the one
            // deleted.
            this.display.currentPath = this.display.imagePaths.get(this.display.currentPosition);
            File file = new File(this.display.currentPath);
            if (file.exists()) {
                file.delete();
            }
            Intent intent = new Intent(this.display, SavedActivity.class);
            this.display.startActivity(intent);
            this.display.finish();
        }
    }
}
