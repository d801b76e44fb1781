/*
 * Commits a crop: the cropped image replaces both the current and the original bitmap in the app,
 * and ActivityCrop finishes with RESULT_OK.
 */
package dordador.snapeditor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

class CropDoneClickListener implements View.OnClickListener
{
    final ActivityCrop activity;

    CropDoneClickListener(final ActivityCrop activity)
      {
      this.activity = activity;
      }

    @Override
    public void onClick(final View currentView)
      {
      // Only when the crop rectangle is not empty; otherwise the click does nothing.
      if (!activity.cropView.getActualCropRect().isEmpty())
        {
        final Bitmap croppedImage = activity.cropView.getCroppedImage();
        activity.app.setBitmap(croppedImage);
        // Setting the original too means a later reset through AddRefreshClickListener returns to
        // the cropped image, not the uncropped one.
        activity.app.setOriginalBitmap(croppedImage);
        // The result intent has no extras; the image is passed only through the app object.
        final Intent finished = new Intent();
        activity.setResult(Activity.RESULT_OK, finished);
        activity.finish();
        }
    }
}
