/*
 * Sets the crop view to a 9 by 16 ratio when isLargeEnough(9, 16) is true; otherwise shows the
 * can_not_crop toast and keeps the current ratio.
 */
package dordador.snapeditor;

import android.view.View;
import android.widget.Toast;

class CropRatio9x16Listener implements View.OnClickListener
  {
    final ActivityCrop activity;

    CropRatio9x16Listener(final ActivityCrop act)
      {
      activity = act;
      }

    @Override
    public void onClick(final View currentView)
      {
      if (activity.isLargeEnough(9, 16))
        activity.cropView.setAspectRatio(9, 16);
      else
        Toast.makeText(activity, R.string.can_not_crop, Toast.LENGTH_SHORT).show();
      }
  }
