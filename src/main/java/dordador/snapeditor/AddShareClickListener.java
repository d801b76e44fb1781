/*
 * Saves the app's current bitmap through AddActivity, then offers a file from the Pictures folder
 * to other apps with an ACTION_SEND chooser.
 */
package dordador.snapeditor;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;

class AddShareClickListener implements View.OnClickListener
  {
    final AddActivity activity;

    AddShareClickListener(final AddActivity act)
      {
      activity = act;
      }

    @Override
    public void onClick(final View currentView)
      {
      activity.saveBitmap(activity.app.getBitmap(), false);
      final String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
      final File myDir = new File(root, activity.getString(R.string.photoPath));
      // The shared file is found by savedFileName under Pictures and the photoPath string, so it
      // only refers to the image just saved if that name matches what was written.
      final File file = new File(myDir, "/" + activity.savedFileName);
      try
        {
        final Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpg");
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        activity.startActivity(Intent.createChooser(share, "Share image using"));
        }
      catch (final Exception e)
        {
        // If building or starting the chooser throws, the trace is printed and the click ends
        // without sharing.
        e.printStackTrace();
        }
      }
  }
