package dordador.snapeditor;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;

class TextChangeWatcher implements TextWatcher{
    final TextActivity activity;

    TextChangeWatcher(TextActivity textActivity) {
        activity = textActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Rebuilds the whole preview style from activity state on every edit, the same steps the
        // bold, colour and size handlers use.
        activity.previewText.setText(activity.textInput.getText().toString());
        activity.previewText.setTextColor(activity.textColor);
        activity.previewText.setTextSize(activity.textSize);
        if (activity.isBold) {
            activity.previewText.setTypeface(null, Typeface.BOLD);
        } else {
            activity.previewText.setTypeface(null, Typeface.NORMAL);
        }
    }

    @Override
    public void afterTextChanged(Editable text) {}
}
