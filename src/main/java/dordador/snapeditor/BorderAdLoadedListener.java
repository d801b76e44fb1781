/*
 * Makes the border screen's banner view visible when its ad finishes loading.
 */
package dordador.snapeditor;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class BorderAdLoadedListener extends AdListener {
    final BorderActivity activity;

    BorderAdLoadedListener(BorderActivity activity) {
        this.activity = activity;
    }

    public void onAdLoaded() {
        super.onAdLoaded();
        this.activity.adView.setVisibility(View.VISIBLE);
    }
}
