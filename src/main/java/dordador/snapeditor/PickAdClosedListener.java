/*
 * After the pick interstitial closes, runs PickActivity's ad-closed handling and then saveResult,
 * completing the save that the ad delayed.
 */
package dordador.snapeditor;

import com.google.android.gms.ads.AdListener;

class PickAdClosedListener extends AdListener {
    final PickActivity activity;

    PickAdClosedListener(PickActivity pickactivity)
    {
        super();
        activity = pickactivity;
    }

    public void onAdClosed()
    {
        activity.handleAdClosed();
        activity.saveResult();
    }
}
