/*
 * Ends text editing: the bitmap from captureLayout becomes the app's current bitmap and
 * TextActivity closes with RESULT_OK.
 */
package dordador.snapeditor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

class TextDoneClickListener implements View.OnClickListener{
    final TextActivity activity;

    TextDoneClickListener(TextActivity textActivity) {
        activity = textActivity;
    }

    @Override
    public void onClick(View view) {
        Bitmap bitmap = activity.captureLayout();
        activity.app.setBitmap(bitmap);
        // The result intent has no extras; the image is passed only through the app object.
        Intent finished = new Intent();
        activity.setResult(Activity.RESULT_OK, finished);
        activity.finish();
    }
}
