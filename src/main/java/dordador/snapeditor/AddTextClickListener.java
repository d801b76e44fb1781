/*
 * A click opens TextActivity from AddActivity and asks for a result, so the outcome returns to
 * AddActivity under request code 126.
 */
package dordador.snapeditor;

import android.content.Intent;
import android.view.View;

class AddTextClickListener implements View.OnClickListener
  {
    final AddActivity activity;

    AddTextClickListener(final AddActivity act)
      {
      activity = act;
      }

    @Override
    public void onClick(final View currentView)
      {
      final Intent textIntent = new Intent(activity, TextActivity.class);
      activity.startActivityForResult(textIntent, 126);
      }
  }
