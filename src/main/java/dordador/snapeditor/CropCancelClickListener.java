/*
 * A click closes ActivityCrop with finish alone, without setting a result or changing the app's
 * bitmaps.
 */
package dordador.snapeditor;

import android.view.View;

class CropCancelClickListener implements View.OnClickListener
  {
    final ActivityCrop activity;

    CropCancelClickListener(final ActivityCrop act)
      {
      activity = act;
      }

    @Override
    public void onClick(final View currentView)
      {
      activity.finish();
      }
  }
