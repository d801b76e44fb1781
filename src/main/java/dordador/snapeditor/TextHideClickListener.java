/*
 * A click hides the text popup; the preview and touchImage stay as they are.
 */
package dordador.snapeditor;

import android.view.View;

class TextHideClickListener implements View.OnClickListener{
    final TextActivity activity;

    TextHideClickListener(TextActivity textActivity) {
        activity = textActivity;
    }

    @Override
    public void onClick(View view) {
        activity.popupLayout.setVisibility(View.INVISIBLE);
    }
}
