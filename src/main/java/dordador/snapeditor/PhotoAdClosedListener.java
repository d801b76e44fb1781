package dordador.snapeditor;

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
	    // This is the deferred save path after the interstitial closes. -1 is RESULT_OK, and the
	    // bitmap goes through appData.
	    activity.appData.setBitmap(activity.getResultBitmap());
	    Intent intent = new Intent();
	    activity.setResult(-1, intent);
        activity.finish();
    }
}
