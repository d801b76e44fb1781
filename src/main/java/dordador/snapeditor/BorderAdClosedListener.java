/*
 * When the border screen's interstitial ad closes, requests the next ad, stores the bordered
 * bitmap in the app and finishes the activity with RESULT_OK.
 */
package dordador.snapeditor;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class BorderAdClosedListener extends AdListener {
    final BorderActivity activity;

    BorderAdClosedListener(BorderActivity activity) {
        this.activity = activity;
    }

    public void onAdClosed() {
        this.activity.loadInterstitialAd();
        // The result is handed over through the app object; the returned intent carries no data.
        this.activity.app.setBitmap(this.activity.resultBitmap);
        Intent intent = new Intent();
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
