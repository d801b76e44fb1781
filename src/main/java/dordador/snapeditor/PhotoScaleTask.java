/*
 * Async task that shows a loading dialog the user cannot cancel, then off the main thread scales
 * the overlay loaded from overlaySource to the width and height of appData's current bitmap. Back
 * on the main thread it dismisses the dialog, puts the scaled overlay in overlayImageView and
 * attaches the activity as its touch listener. doInBackground and onPostExecute only forward to
 * scaleBitmap and applyScaledBitmap, and the scaledBitmap field carries the result between them.
 */
package dordador.snapeditor;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class PhotoScaleTask extends AsyncTask<Void, Void, Void> {
    final PhotoActivity activity;
    private LoadingDialog loadingDialog;
    private Bitmap scaledBitmap;

    PhotoScaleTask(PhotoActivity photoactivity)
    {
        super();
        activity = photoactivity;
    }

    protected Void scaleBitmap(Void... params)
    {
	    // Scale the overlay to the size of the current photo
	    scaledBitmap = Bitmap.createScaledBitmap(activity.loadBitmap(activity.overlaySource),
			    activity.appData.getBitmap().getWidth(), activity.appData.getBitmap().getHeight(), false);
		return null;
    }

    protected void applyScaledBitmap(Void result)
    {
        super.onPostExecute(result);
        try
        {
            // A failed dismiss is swallowed so the scaled overlay is still shown.
            loadingDialog.dismiss();
        }
        catch(Exception exception)
        {
        }
	    activity.overlayImageView.setImageBitmap(scaledBitmap);
	    activity.overlayImageView.setOnTouchListener(activity);
    }

	@Override
	protected Void doInBackground(Void... params)
	{
		return scaleBitmap(params);
	}

	@Override
	protected void onPostExecute(Void aVoid)
	{
		applyScaledBitmap(aVoid);
	}

	protected void onPreExecute()
    {
        super.onPreExecute();
        loadingDialog = LoadingDialog.createLoadingDialog(activity, "", "");
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }
}
