/*
 * Background thread that resolves outputFile as photoPath/outputFileName under the public Pictures
 * directory and sets resultBitmap from it, or from appData's bitmap when that file is absent. It
 * then sends message 0 to the handler in every case, so PickHandler can finish the activity.
 */
package dordador.snapeditor;

import android.os.Environment;

import java.io.File;

class PickLoadThread extends Thread {
    final PickActivity activity;

    PickLoadThread(PickActivity pickactivity)
    {
        super();
        activity = pickactivity;
    }

    public void run()
    {
        try
        {
            File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            activity.outputFile = new File(file, (new StringBuilder()).append(activity.getString(R.string.photoPath)).append("/").append(activity.outputFileName).toString());
            // Fall back to the current bitmap when no saved file exists
            if(activity.outputFile.exists())
                activity.resultBitmap = BitmapUtils2.decodeSampledFile(activity.outputFile, activity.appData.getBitmap().getWidth(), activity.appData.getBitmap().getHeight());
            else
                activity.resultBitmap = activity.appData.getBitmap();
        }
        catch(Exception exception)
        {
        }
        // This message is sent even after a swallowed exception, leaving resultBitmap as it was
        // before.
        activity.handler.sendEmptyMessage(0);
    }
}
