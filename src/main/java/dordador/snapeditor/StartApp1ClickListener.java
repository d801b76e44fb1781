package dordador.snapeditor;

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
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getString(R.string.app1_id))));
    }
}
