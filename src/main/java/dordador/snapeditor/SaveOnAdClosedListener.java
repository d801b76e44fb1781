/*
 * When the interstitial is closed, requests a fresh ad, then stores the blur layout in the app
 * object and finishes with RESULT_OK, the same steps as a direct save.
 */
package dordador.snapeditor;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class SaveOnAdClosedListener extends AdListener {
    final BlurActivity blurActivity;

    SaveOnAdClosedListener(BlurActivity blurActivity) {
        super();
        this.blurActivity = blurActivity;
    }

    @Override
    public void onAdClosed() {
        blurActivity.loadInterstitialAd();

        blurActivity.app.setBitmap(blurActivity.getLayoutBitmap());
        Intent intent = new Intent();
        blurActivity.setResult(Activity.RESULT_OK, intent);
        blurActivity.finish();
    }
}
