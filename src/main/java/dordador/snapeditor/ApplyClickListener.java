/*
 * Saves the application's current bitmap through the owning activity on click, passing true as the
 * flag.
 */
package dordador.snapeditor;

import android.view.View;

class ApplyClickListener implements View.OnClickListener {
    final AddActivity activity;

    ApplyClickListener(AddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.saveBitmap(activity.app.getBitmap(), true);
    }
}
