/*
 * A click opens FrameActivity from AddActivity and asks for a result, so the outcome comes back to
 * AddActivity under request code 96.
 */
package dordador.snapeditor;

import android.content.Intent;
import android.view.View;

class AddFrameClickListener implements View.OnClickListener
  {
    final AddActivity activity;

    AddFrameClickListener(final AddActivity act)
      {
      activity = act;
      }

    @Override
    public void onClick(final View currentView)
      {
      final Intent frameIntent = new Intent(activity, FrameActivity.class);
      activity.startActivityForResult(frameIntent, 96);
      }
  }
