/*
 * Save button handler that returns resultBitmap through appData and finishes with RESULT_OK. The
 * exception is the first save while an interstitial is loaded: the ad is shown instead, and
 * OverlapAdClosedListener finishes the save after it closes.
 */
package dordador.snapeditor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class OverlapSaveClickListener
        implements android.view.View.OnClickListener {
    final OverlapActivity activity;

    OverlapSaveClickListener(OverlapActivity overlapactivity)
    {
        activity = overlapactivity;
    }

    public void onClick(View view)
    {
        if(activity.appData.isOverlapAdShown())
        {
	        activity.appData.setBitmap(activity.resultBitmap);
	        Intent intent = new Intent();
	        activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else
        if(activity.interstitialAd.isLoaded())
        {
            activity.interstitialAd.show();
            // Marking the ad as shown makes every later save skip the ad and return the result at
            // once.
            activity.appData.setOverlapAdShown(true);
        } else
        {
	        activity.appData.setBitmap(activity.resultBitmap);
	        Intent intent = new Intent();
	        activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
