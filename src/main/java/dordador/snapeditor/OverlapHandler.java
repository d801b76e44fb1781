/*
 * Handler that, on any message, dismisses the OverlapActivity loading dialog and shows
 * resultBitmap in its image view.
 */
package dordador.snapeditor;

import android.os.Handler;
import android.os.Message;

class OverlapHandler extends Handler {
    final OverlapActivity activity;

    OverlapHandler(OverlapActivity overlapactivity)
    {
        super();
        activity = overlapactivity;
    }

    public void handleMessage(Message message)
    {
        activity.loadingDialog.dismiss();
        activity.imageView.setImageBitmap(activity.resultBitmap);
    }
}
