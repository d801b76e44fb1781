/*
 * Runs the blur step of BlurActivity as an AsyncTask. onPreExecute shows a non-cancelable loading
 * dialog, the background step fetches the app's bitmap, blurs it and applies the frame mask, and
 * the UI step dismisses the dialog and shows the blurred and square images. Results are written
 * straight into the activity's fields, so the UI step reads them only after the background step
 * has finished.
 */
package dordador.snapeditor;

import android.os.AsyncTask;

class BlurTask extends AsyncTask {
    final BlurActivity activity;

    BlurTask(BlurActivity activity) {
        this.activity = activity;
    }

    protected Void blurImage(Void... voids) {
        this.activity.baseBitmap = this.activity.app.getBitmap();
        this.activity.blurredBitmap = this.activity.blurBitmap(this.activity.baseBitmap, 35);
        this.activity.applyFrameMask(this.activity.baseBitmap, R.drawable.mask, R.drawable.square);
        return null;
    }

    protected void showBlurredImage(Void void_) {
        super.onPostExecute(void_);
        // Any exception from dismissing the dialog is swallowed so the images below are still set.
        try {
            this.activity.progressDialog.dismiss();
        } catch (Exception e) {
        }
        this.activity.mainImage.setImageBitmap(this.activity.blurredBitmap);
        this.activity.squareImage.setImageBitmap(this.activity.squareBitmap);
        // Touch handling on the square is attached only after its bitmap is in place.
        this.activity.squareImage.setOnTouchListener(this.activity);
    }

    protected Object doInBackground(Object[] params) {
        return blurImage((Void[]) params);
    }

    protected void onPostExecute(Object object) {
        showBlurredImage((Void) object);
    }

    protected void onPreExecute() {
        super.onPreExecute();
        this.activity.progressDialog = LoadingDialog.createLoadingDialog(this.activity, "Please Wait", "");
        this.activity.progressDialog.setCancelable(false);
        this.activity.progressDialog.show();
    }
}
