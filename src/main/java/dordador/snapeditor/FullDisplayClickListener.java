package dordador.snapeditor;

import android.content.Intent;
import android.view.View;

import java.io.File;

class FullDisplayClickListener implements View.OnClickListener {
    final FullDisplay display;

    FullDisplayClickListener(FullDisplay paramFullDisplay) {
        this.display = paramFullDisplay;
    }

    /**
     * When an interstitial is loaded, the deletion happens in FullDisplayAdClosedListener instead.
     * Otherwise the image at currentPosition is deleted here and SavedActivity is opened.
     */
    public void onClick(View paramView) {
        if (this.display.interstitialAd.isLoaded()) {
            this.display.interstitialAd.show();
        } else {
            this.display.currentPath = ((String) this.display.imagePaths.get(this.display.currentPosition));
            File localFile = new File(this.display.currentPath);
            if (localFile.exists()) {
                localFile.delete();
            }
            Intent localIntent = new Intent(this.display, SavedActivity.class);
            this.display.startActivity(localIntent);
            this.display.finish();
        }
    }
}
