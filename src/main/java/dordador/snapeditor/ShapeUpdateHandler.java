/*
 * Handles any message alike, ignoring its contents: it dismisses ShapeActivity's progress dialog
 * and shows the current blendedBitmap in selectedImage.
 */
package dordador.snapeditor;

import android.os.Handler;
import android.os.Message;

class ShapeUpdateHandler extends Handler
{
    final ShapeActivity activity;

    ShapeUpdateHandler(final ShapeActivity activity)
    {
      this.activity = activity;
    }

    @Override
    public void handleMessage(final Message message)
    {
      activity.progressDialog.dismiss();
      activity.selectedImage.setImageBitmap(activity.blendedBitmap);
    }
  }
