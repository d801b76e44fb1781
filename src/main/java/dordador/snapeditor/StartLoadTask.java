/*
 * Loads the chosen picture and opens the editor with it. onPreExecute shows a loading dialog that
 * cannot be cancelled. doInBackground decodes imagePath with decodeSampledBitmap and stores the
 * result as both the current and the original bitmap in the app. onPostExecute dismisses the
 * dialog and starts AddActivity only if a bitmap was stored.
 */
package dordador.snapeditor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

class StartLoadTask extends AsyncTask<Void, Void, Void>
{
    LoadingDialog progress;
    final StartActivity activity;

    StartLoadTask(StartActivity startActivity) {
        activity = startActivity;
    }

    @Override
    protected Void doInBackground(Void[] params) {
        Bitmap mainImageBitmap = activity.decodeSampledBitmap(activity.imagePath);
        // Both slots get the same bitmap, so a reset in the editor returns to the image just
        // loaded.
        activity.app.setBitmap(mainImageBitmap);
        activity.app.setOriginalBitmap(mainImageBitmap);
        return null;
    }

    @Override
    protected void onPostExecute(Void result)
    {
        super.onPostExecute(result);
        try {
            // Any exception while dismissing is ignored, so the bitmap check below still runs.
            progress.dismiss();
        } catch (Exception e) { }

        // A file that cannot be opened or decoded leaves no photo, so the editor stays closed.
        if (activity.app.getBitmap() == null) {
            Toast.makeText(activity, "Cannot open this picture", Toast.LENGTH_SHORT).show();
            return;
        }
        final Intent add = new Intent(activity, AddActivity.class);
        activity.startActivity(add);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progress = LoadingDialog.createLoadingDialog(activity, "", "");
        progress.setCancelable(false);
        progress.show();
    }
}
