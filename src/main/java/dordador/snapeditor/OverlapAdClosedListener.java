package dordador.snapeditor;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class OverlapAdClosedListener extends AdListener {
    final OverlapActivity activity;

    OverlapAdClosedListener(OverlapActivity overlapactivity)
    {
        super();
        activity = overlapactivity;
    }

    /**
     * This is the deferred save path after the interstitial closes. The
     * bitmap goes through appData.
     */
    public void onAdClosed()
    {
        activity.handleAdClosed();
	    activity.appData.setBitmap(activity.resultBitmap);
	    Intent intent = new Intent();
	    activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
