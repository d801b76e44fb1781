/*
 * Ad listener that shows the PhotoActivity banner adView once an ad has loaded, after the base
 * AdListener handling runs.
 */
package dordador.snapeditor;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class PhotoAdLoadedListener extends AdListener {
    final PhotoActivity activity;

    PhotoAdLoadedListener(PhotoActivity photoactivity)
    {
        super();
        activity = photoactivity;
    }

    public void onAdLoaded()
    {
        super.onAdLoaded();
        activity.adView.setVisibility(View.VISIBLE);
    }
}
