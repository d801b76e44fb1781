/*
 * A click opens BorderActivity from AddActivity and asks for a result, so the outcome comes back
 * to AddActivity under request code 116.
 */
package dordador.snapeditor;

import android.content.Intent;
import android.view.View;

class AddBorderClickListener implements View.OnClickListener
  {
    final AddActivity activity;

    AddBorderClickListener(final AddActivity act)
      {
      activity = act;
      }

    @Override
    public void onClick(final View currentView)
      {
      final Intent borderIntent = new Intent(activity, BorderActivity.class);
      activity.startActivityForResult(borderIntent, 116);
      }
  }
