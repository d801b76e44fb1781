/*
 * Ad listener that shows the OverlapActivity banner adView once an ad has loaded, after the base
 * AdListener handling runs.
 */
package dordador.snapeditor;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class OverlapAdLoadedListener extends AdListener {
    final OverlapActivity activity;

    OverlapAdLoadedListener(OverlapActivity overlapactivity)
    {
        super();
        activity = overlapactivity;
    }

    public void onAdLoaded()
    {
        super.onAdLoaded();
        activity.adView.setVisibility(View.VISIBLE);
    }
}
