/*
 * Starts the camera app with ACTION_IMAGE_CAPTURE, asking it to write the photo to a file made by
 * StartActivity, under request code 16.
 */
package dordador.snapeditor;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.IOException;

class StartCameraClickListener implements View.OnClickListener{
    final StartActivity activity;

    StartCameraClickListener(StartActivity startActivity) {
        activity = startActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no activity can handle the capture intent, the click does nothing.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = activity.createImageFile();
            } catch (IOException e) { }

            // If createImageFile threw IOException, photoFile stays null and the camera is not
            // started.
            if (photoFile != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                activity.startActivityForResult(intent, 16);
            }
        }
    }
}
