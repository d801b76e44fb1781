/*
 * A click toggles bold, swaps the button icon to match, and redraws the preview from the input
 * text, color, size and weight.
 */
package dordador.snapeditor;

import android.graphics.Typeface;
import android.view.View;

class TextBoldClickListener implements View.OnClickListener{
    final TextActivity activity;

    TextBoldClickListener(TextActivity textActivity) {
        activity = textActivity;
    }

    @Override
    public void onClick(View view) {
        if (activity.isBold) {
            activity.isBold = false;
            activity.boldButton.setImageResource(R.drawable.ic_bolds);
        } else {
            activity.isBold = true;
            activity.boldButton.setImageResource(R.drawable.ic_boldss);
        }
        // The whole preview is rebuilt, as in the color and size listeners, so it always shows the
        // current input text along with every setting.
        activity.previewText.setText(activity.textInput.getText().toString());
        activity.previewText.setTextColor(activity.textColor);
        activity.previewText.setTextSize(activity.textSize);
        // Passing a null typeface with a style applies that style to the default typeface.
        if (activity.isBold) {
            activity.previewText.setTypeface(null, Typeface.BOLD);
        } else {
            activity.previewText.setTypeface(null, Typeface.NORMAL);
        }
    }
}
