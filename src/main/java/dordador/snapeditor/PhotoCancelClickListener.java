/*
 * Cancel button handler that finishes the PhotoActivity without setting a result or storing any
 * bitmap in appData.
 */
package dordador.snapeditor;

import android.view.View;

class PhotoCancelClickListener
        implements android.view.View.OnClickListener {
    final PhotoActivity activity;

    PhotoCancelClickListener(PhotoActivity photoactivity)
    {
        super();
        activity = photoactivity;
    }

    public void onClick(View view)
    {
        activity.finish();
    }
}
