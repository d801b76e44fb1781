/*
 * A click opens PickActivity from AddActivity and asks for a result, so the outcome returns to
 * AddActivity under request code 46.
 */
package dordador.snapeditor;

import android.content.Intent;
import android.view.View;

class AddPickClickListener implements View.OnClickListener
  {
    final AddActivity activity;

    AddPickClickListener(final AddActivity act)
      {
      activity = act;
      }

    @Override
    public void onClick(final View currentView)
      {
      final Intent photo = new Intent(activity, PickActivity.class);
      activity.startActivityForResult(photo, 46);
      }
  }
