/*
 * Opens the app's store page through a market URI built from the package name, then records the
 * rating choice in preferences and finishes StartActivity.
 */
package dordador.snapeditor;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

class StartRateClickListener implements View.OnClickListener{
    final StartActivity activity;

    StartRateClickListener(StartActivity startActivity) {
        activity = startActivity;
    }

    @Override
    public void onClick(View view) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // No app store to open the page; the choice below is still stored.
        }
        // The same ProfilePicEditorRate value as the "later" option is written, but with isFirstt
        // true instead of false.
        final SharedPreferences.Editor editor = activity.getSharedPreferences(activity.prefsName, Context.MODE_PRIVATE).edit();
        editor.putInt("ProfilePicEditorRate", 1);
        editor.putBoolean("isFirstt", true);
        // commit writes synchronously before the activity finishes.
        editor.commit();
        activity.finish();
    }
}
