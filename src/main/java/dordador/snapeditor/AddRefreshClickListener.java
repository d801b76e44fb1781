/*
 * A click undoes all edits: the app's original bitmap is shown in the frame view and made the
 * current bitmap again.
 */
package dordador.snapeditor;

import android.view.View;

class AddRefreshClickListener implements View.OnClickListener
  {
    final AddActivity activity;

    AddRefreshClickListener(final AddActivity act)
      {
      activity = act;
      }

    @Override
    public void onClick(final View currentView)
      {
      activity.selFrameView.setImageBitmap(activity.app.getOriginalBitmap());
      activity.app.setBitmap(activity.app.getOriginalBitmap());
      }
  }
