/*
 * Makes the blur screen's banner ad view visible once its ad has loaded, so the banner keeps its
 * earlier visibility until then.
 */
package dordador.snapeditor;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class BlurAdListener extends AdListener {
    final BlurActivity blurActivity;

    BlurAdListener(BlurActivity blurActivity) {
        super();
        this.blurActivity = blurActivity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        this.blurActivity.adView.setVisibility(View.VISIBLE);
    }
}
