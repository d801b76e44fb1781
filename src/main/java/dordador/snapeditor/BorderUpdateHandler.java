/*
 * Receives BorderRenderThread's empty message, ignores its contents, dismisses the progress dialog
 * and shows resultBitmap in the preview.
 */
package dordador.snapeditor;

import android.os.Handler;
import android.os.Message;

class BorderUpdateHandler extends Handler {
    final BorderActivity activity;

    BorderUpdateHandler(BorderActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        this.activity.progressDialog.dismiss();
        this.activity.selectedImage.setImageBitmap(this.activity.resultBitmap);
    }
}
