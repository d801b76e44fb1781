/*
 * Sets the crop view to a 16 by 9 ratio when ActivityCrop.isLargeEnough(16, 9) is true; otherwise
 * shows the can_not_crop toast and leaves the ratio as it was.
 */
package dordador.snapeditor;

import android.view.View;
import android.widget.Toast;

class CropRatio16x9Listener implements View.OnClickListener
{
    final ActivityCrop activity;

    CropRatio16x9Listener(final ActivityCrop act)
      {
          activity = act;
      }

    @Override
    public void onClick(final View currentView)
    {
        if (activity.isLargeEnough(16, 9)) {
            activity.cropView.setAspectRatio(16, 9);
        } else {
            Toast.makeText(activity, R.string.can_not_crop, Toast.LENGTH_SHORT).show();
        }
    }
  }
