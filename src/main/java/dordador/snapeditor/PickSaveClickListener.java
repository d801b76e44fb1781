/*
 * Save handler for the picker that saves at once if the pick ad was already shown or no
 * interstitial is loaded. Otherwise it shows the ad, marks it shown, and PickAdClosedListener
 * saves after the ad closes.
 */
package dordador.snapeditor;

import android.view.View;

class PickSaveClickListener
        implements android.view.View.OnClickListener {
    final PickActivity activity;

    PickSaveClickListener(PickActivity pickactivity)
    {
        super();
        activity = pickactivity;
    }

    public void onClick(View view)
    {
        if(activity.appData.isPickAdShown())
            activity.saveResult();
        else
        if(activity.interstitialAd.isLoaded())
        {
            activity.interstitialAd.show();
            activity.appData.setPickAdShown(true);
        } else
        {
            activity.saveResult();
        }
    }
}
