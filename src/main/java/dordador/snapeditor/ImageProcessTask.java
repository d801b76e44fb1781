/*
 * Overlays the gallery image chosen in AddActivity onto the application's bitmap without blocking
 * the UI thread: a non-cancelable loading dialog opens first, the background step composes the
 * images, and the finishing step on the UI thread stores and shows the result.
 */
package dordador.snapeditor;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class ImageProcessTask extends AsyncTask {
    LoadingDialog progressDialog;
    final AddActivity activity;
    Bitmap bitmapCache = null;
    Bitmap resultBitmap = null;

    ImageProcessTask(AddActivity addActivity) {
        this.activity = addActivity;
    }


    protected Void process(Void[] objArr) {
        // Also kept on the activity, which gets the base image used for this overlay.
        activity.currentBitmap = activity.app.getBitmap();
        // The overlay resource is decoded against the screen dimensions, then scaled to the base
        // bitmap.
        Bitmap overlay = BitmapUtils2.decodeSampledResource(activity, AddActivity.galleryImages[activity.selectedIndex].intValue(), activity.screenWidth, activity.screenHeight);
        // Scale the selected resource to the current bitmap's size and draw it on top
        this.resultBitmap = ShapeActivity.overlayBitmaps(activity.currentBitmap, activity.scaleBitmap(overlay, activity.currentBitmap.getHeight(), activity.currentBitmap.getWidth()));
        return null;
    }

    protected void applyResult(Void voidR) {
        super.onPostExecute(voidR);
        // A failed dismissal is ignored so the result is still stored and shown.
        try {
            this.progressDialog.dismiss();
        } catch (Exception e) {
        }
        activity.app.setBitmap(this.resultBitmap);
        activity.selFrameView.setImageBitmap(this.resultBitmap);
    }

    @Override
    protected Object doInBackground(Object[] objArr) {
        return process((Void[]) objArr);
    }

    @Override
    protected void onPostExecute(Object obj) {
        applyResult((Void) obj);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.progressDialog = LoadingDialog.createLoadingDialog(this.activity, "", "");
        // Non-cancelable, so only applyResult closes it.
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
    }
}
