/*
 * Save button handler that returns getResultBitmap() through appData and finishes with RESULT_OK.
 * The exception is the first save while an interstitial is loaded: the ad is shown instead, and
 * PhotoAdClosedListener finishes the save after it closes.
 */
package dordador.snapeditor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class PhotoSaveClickListener
        implements android.view.View.OnClickListener {
    final PhotoActivity activity;

    PhotoSaveClickListener(PhotoActivity photoactivity)
    {
        super();
        activity = photoactivity;
    }

    public void onClick(View view)
    {
        if(activity.appData.isPhotoAdShown())
        {
	        activity.appData.setBitmap(activity.getResultBitmap());
	        Intent intent = new Intent();
	        activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else
        if(activity.interstitialAd.isLoaded())
        {
            activity.interstitialAd.show();
            // Marking the ad as shown makes every later save skip the ad and return the result at
            // once.
            activity.appData.setPhotoAdShown(true);
        } else
        {
	        activity.appData.setBitmap(activity.getResultBitmap());
	        Intent intent = new Intent();
	        activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
