/*
 * Follows the size slider: each progress change updates textSize, and the preview is rebuilt only
 * when the user lets go of the thumb.
 */
package dordador.snapeditor;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.widget.SeekBar;

class TextSizeChangeListener implements SeekBar.OnSeekBarChangeListener{
    final TextActivity activity;

    TextSizeChangeListener(TextActivity textActivity) {
        activity = textActivity;
    }

    @Override
    @SuppressLint("NewApi")
    public void onProgressChanged(SeekBar bar, int value, boolean fromUser) {
        // Only the field changes while dragging. Changes made in code also set textSize, because
        // fromUser is not checked.
        activity.textSize = value;
    }

    @Override
    public void onStartTrackingTouch(SeekBar touch) {}

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        activity.previewText.setText(activity.textInput.getText().toString());
        activity.previewText.setTextColor(activity.textColor);
        // The one-argument setTextSize takes scaled pixels, so a slider value of 20 gives 20sp
        // text.
        activity.previewText.setTextSize(activity.textSize);
        if (activity.isBold) {
            activity.previewText.setTypeface(null, Typeface.BOLD);
        } else {
            activity.previewText.setTypeface(null, Typeface.NORMAL);
        }
    }
}
