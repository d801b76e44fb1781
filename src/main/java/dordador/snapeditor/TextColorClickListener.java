/*
 * A click opens an AmbilWarnaDialog that starts at the current text color; TextColorPickListener
 * gets this listener so it can reach the activity.
 */
package dordador.snapeditor;

import android.view.View;

class TextColorClickListener implements View.OnClickListener{
    final TextActivity activity;

    TextColorClickListener(TextActivity textActivity) {
        activity = textActivity;
    }

    @Override
    public void onClick(View view) {
        new yuku.ambilwarna.AmbilWarnaDialog(activity, activity.textColor, new TextColorPickListener(this)).show();
    }
}
