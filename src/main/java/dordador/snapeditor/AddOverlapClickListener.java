/*
 * A click opens OverlapActivity from AddActivity and asks for a result, so the outcome comes back
 * to AddActivity under request code 56.
 */
package dordador.snapeditor;

import android.content.Intent;
import android.view.View;

class AddOverlapClickListener implements View.OnClickListener
  {
    final AddActivity activity;

    AddOverlapClickListener(final AddActivity act)
      {
      activity = act;
      }

    @Override
    public void onClick(final View currentView)
      {
      final Intent overlapIntent = new Intent(activity, OverlapActivity.class);
      activity.startActivityForResult(overlapIntent, 56);
      }
  }
