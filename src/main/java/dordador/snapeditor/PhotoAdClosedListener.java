package dordador.snapeditor;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class PhotoAdClosedListener extends AdListener {
    final PhotoActivity activity;

    PhotoAdClosedListener(PhotoActivity photoactivity)
    {
        super();
        activity = photoactivity;
    }

    public void onAdClosed()
    {
        activity.handleAdClosed();
	    // This is the deferred save path after the interstitial closes. The
	    // bitmap goes through appData.
	    activity.appData.setBitmap(activity.getResultBitmap());
	    Intent intent = new Intent();
	    activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
