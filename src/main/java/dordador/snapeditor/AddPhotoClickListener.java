/*
 * A click opens PhotoActivity from AddActivity and asks for a result, so the outcome returns to
 * AddActivity under request code 86.
 */
package dordador.snapeditor;

import android.content.Intent;
import android.view.View;

class AddPhotoClickListener implements View.OnClickListener
  {
    final AddActivity activity;

    AddPhotoClickListener(final AddActivity act)
      {
      activity = act;
      }

    @Override
    public void onClick(final View currentView)
      {
      final Intent photo = new Intent(activity, PhotoActivity.class);
      activity.startActivityForResult(photo, 86);
      }
  }
