/*
 * Calls the superclass callback, then makes TextActivity's banner visible once the ad library
 * reports a loaded ad.
 */
package dordador.snapeditor;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class TextAdListener extends AdListener{
    final TextActivity activity;

    TextAdListener(TextActivity textActivity) {
        activity = textActivity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.adView.setVisibility(View.VISIBLE);
    }
}
