/*
 * After the viewer's interstitial ad closes, requests the next ad, deletes the file at currentPath
 * if it exists, opens SavedActivity and finishes the viewer.
 */
package dordador.snapeditor;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

import java.io.File;

class FullDisplayAdClosedListener extends AdListener {
    final FullDisplay display;

    FullDisplayAdClosedListener(FullDisplay display) {
        this.display = display;
    }

    public void onAdClosed() {
        this.display.loadInterstitialAd();
        File file = new File(this.display.currentPath);
        if (file.exists()) {
            // The result of delete is ignored, so a failed delete still moves on to SavedActivity.
            file.delete();
        }
        Intent intent = new Intent(this.display, SavedActivity.class);
        this.display.startActivity(intent);
        this.display.finish();
    }
}
