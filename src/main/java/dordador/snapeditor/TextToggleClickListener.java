/*
 * A click shows or hides the text popup: a visible popup becomes INVISIBLE, and any other state,
 * including GONE, becomes VISIBLE.
 */
package dordador.snapeditor;

import android.view.View;

class TextToggleClickListener implements View.OnClickListener{
    final TextActivity activity;

    TextToggleClickListener(TextActivity textActivity) {
        activity = textActivity;
    }

    @Override
    public void onClick(View view) {
        if (activity.popupLayout.getVisibility() == View.VISIBLE) {
            activity.popupLayout.setVisibility(View.INVISIBLE);
        } else {
            activity.popupLayout.setVisibility(View.VISIBLE);
        }
    }
}
