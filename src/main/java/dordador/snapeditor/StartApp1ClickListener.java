/*
 * Opens the store page for the package id held in R.string.app1_id through a market: uri. With no
 * app able to open that uri, the click does nothing.
 */
package dordador.snapeditor;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class StartApp1ClickListener implements View.OnClickListener{
    final StartActivity activity;

    StartApp1ClickListener(StartActivity startActivity) {
        activity = startActivity;
    }

    @Override
    public void onClick(View view) {
        try {
            // The id is read from resources on each click and appended straight onto the details
            // uri.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getString(R.string.app1_id))));
        } catch (ActivityNotFoundException e) {
            // No app store to open the page.
        }
    }
}
