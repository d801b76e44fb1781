/*
 * Handles any message alike, ignoring its contents: it dismisses the loading dialog, stores
 * workingBitmap as the app's current bitmap and shows it in the frame view.
 */
package dordador.snapeditor;

import android.os.Handler;
import android.os.Message;

class AddHandler extends Handler
{
    final AddActivity activity;

    AddHandler(final AddActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message m) {
        activity.loadingDialog.dismiss();
        activity.app.setBitmap(activity.workingBitmap);
        activity.selFrameView.setImageBitmap(activity.workingBitmap);
    }
}
