/*
 * Draws the preview text view into a new ARGB_8888 bitmap of the same size, shows that bitmap in
 * touchImage and hides the popup.
 */
package dordador.snapeditor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

class TextCaptureClickListener implements View.OnClickListener{
    final TextActivity activity;

    TextCaptureClickListener(TextActivity textActivity) {
        activity = textActivity;
    }

    @Override
    public void onClick(View view) {
        // A width or height of zero, such as before layout, makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(activity.previewText.getWidth(), activity.previewText.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        activity.previewText.draw(canvas);
        // A snapshot is taken, so later preview edits do not change touchImage.
        activity.touchImage.setImageBitmap(bitmap);
        activity.popupLayout.setVisibility(View.INVISIBLE);
    }
}
