/*
 * Ad listener that shows the PickActivity banner adView once an ad has loaded, after the base
 * AdListener handling runs.
 */
package dordador.snapeditor;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class PickAdLoadedListener extends AdListener {
    final PickActivity activity;

    PickAdLoadedListener(PickActivity pickactivity)
    {
        super();
        activity = pickactivity;
    }

    public void onAdLoaded()
    {
        super.onAdLoaded();
        activity.adView.setVisibility(View.VISIBLE);
    }
}
