/*
 * A click records the "later" choice in StartActivity's private preferences named prefsName, then
 * finishes the activity.
 */
package dordador.snapeditor;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class StartLaterClickListener implements View.OnClickListener{
    final StartActivity activity;

    StartLaterClickListener(StartActivity startActivity) {
        activity = startActivity;
    }

    @Override
    public void onClick(View view) {
        final SharedPreferences.Editor editor = activity.getSharedPreferences(activity.prefsName, Context.MODE_PRIVATE).edit();
        // Same ProfilePicEditorRate value as StartRateClickListener; only isFirstt differs, false
        // here and true there.
        editor.putInt("ProfilePicEditorRate", 1);
        editor.putBoolean("isFirstt", false);
        // commit writes synchronously, so the values are stored before finish runs.
        editor.commit();
        activity.finish();
    }
}
