/*
 * Handler that, on any message, dismisses the loading dialog, returns resultBitmap through appData
 * with RESULT_OK, finishes PickActivity and then deletes outputFile if it exists.
 */
package dordador.snapeditor;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class PickHandler extends Handler {
    final PickActivity activity;

    PickHandler(PickActivity pickactivity)
    {
        super();
        activity = pickactivity;
    }

    public void handleMessage(Message message)
    {
        activity.loadingDialog.dismiss();
	    activity.appData.setBitmap(activity.resultBitmap);
	    Intent intent = new Intent();
	    activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        // Deletion comes after resultBitmap, already decoded from the file, has been handed to
        // appData.
        if(activity.outputFile.exists())
            activity.outputFile.delete();
    }
}
