/*
 * Opens SavedActivity on top of StartActivity; StartActivity is not finished, so going back
 * returns to it.
 */
package dordador.snapeditor;

import android.content.Intent;
import android.view.View;

class StartSavedClickListener implements View.OnClickListener{
    final StartActivity activity;

    StartSavedClickListener(StartActivity startActivity) {
        activity = startActivity;
    }

    @Override
    public void onClick(View view)
    {
        Intent saved = new Intent(activity, SavedActivity.class);
        activity.startActivity(saved);
    }
}
