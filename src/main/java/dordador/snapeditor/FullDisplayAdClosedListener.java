package dordador.snapeditor;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

import java.io.File;

class FullDisplayAdClosedListener extends AdListener {
    final FullDisplay display;

    FullDisplayAdClosedListener(FullDisplay paramFullDisplay) {
        this.display = paramFullDisplay;
    }

    /**
     * After the ad closes, deletes the file at currentPath if it exists, then opens SavedActivity
     * and finishes.
     */
    public void onAdClosed() {
        this.display.loadInterstitialAd();
        File localFile = new File(this.display.currentPath);
        if (localFile.exists()) {
            localFile.delete();
        }
        Intent localIntent = new Intent(this.display, SavedActivity.class);
        this.display.startActivity(localIntent);
        this.display.finish();
    }
}
