/*
 * On a tap, starts ActivityCrop for a result from the hub screen, so AddActivity.onActivityResult
 * shows app's bitmap again when cropping returns RESULT_OK.
 */
package dordador.snapeditor;

import android.content.Intent;
import android.view.View;

class AddCropClickListener implements View.OnClickListener
  {
    final AddActivity activity;

    AddCropClickListener(final AddActivity act)
      {
      activity = act;
      }

    @Override
    public void onClick(final View currentView)
      {
      final Intent cropIntent = new Intent(activity, ActivityCrop.class);
      // Request code 106 identifies the ActivityCrop result in onActivityResult.
      activity.startActivityForResult(cropIntent, 106);
      }
  }
