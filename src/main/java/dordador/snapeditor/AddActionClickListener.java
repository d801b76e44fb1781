/*
 * Each click on the attached view is passed straight to startProcessing on the AddActivity given
 * at construction.
 */
package dordador.snapeditor;

import android.view.View;

class AddActionClickListener implements View.OnClickListener
  {
    final AddActivity activity;

    AddActionClickListener(final AddActivity act)
      {
      activity = act;
      }

    @Override
    public void onClick(final View currentView)
      {
      activity.startProcessing();
      }
  }
