/*
 * Cancel button handler that finishes the PickActivity without setting a result or storing any
 * bitmap in appData.
 */
package dordador.snapeditor;

import android.view.View;

class PickCancelClickListener
        implements android.view.View.OnClickListener {
    final PickActivity activity;

    PickCancelClickListener(PickActivity pickactivity)
    {
        super();
        activity = pickactivity;
    }

    public void onClick(View view)
    {
        activity.finish();
    }
}
