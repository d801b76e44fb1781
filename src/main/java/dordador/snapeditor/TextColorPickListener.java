/*
 * Takes the color dialog's result: OK stores the color in TextActivity and rebuilds the preview
 * text, color, size and weight, while cancel changes nothing.
 */
package dordador.snapeditor;

import android.graphics.Typeface;

class TextColorPickListener implements yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener
{
    /**
     * The activity is reached through the click listener that opened the dialog.
     */
    final TextColorClickListener click;

    TextColorPickListener(final TextColorClickListener listener) {
        click = listener;
    }

    @Override
    public void onCancel(final yuku.ambilwarna.AmbilWarnaDialog dialog) {

    }

    @Override
    public void onOk(final yuku.ambilwarna.AmbilWarnaDialog dialog, final int color) {
        click.activity.textColor = color;
        click.activity.previewText.setText(click.activity.textInput.getText().toString());
        click.activity.previewText.setTextColor(click.activity.textColor);
        click.activity.previewText.setTextSize(click.activity.textSize);
        // This is the same rebuild as in the bold and size listeners, so after a color change the
        // preview shows every setting.
        if (click.activity.isBold) {
            click.activity.previewText.setTypeface(null, Typeface.BOLD);
        } else {
            click.activity.previewText.setTypeface(null, Typeface.NORMAL);
        }
    }
}
