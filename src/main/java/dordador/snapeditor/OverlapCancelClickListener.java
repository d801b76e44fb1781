/*
 * Cancel button handler that finishes the OverlapActivity without setting a result or storing any
 * bitmap in appData.
 */
package dordador.snapeditor;

import android.view.View;

class OverlapCancelClickListener
        implements android.view.View.OnClickListener {
    final OverlapActivity activity;

    OverlapCancelClickListener(OverlapActivity overlapactivity)
    {
        activity = overlapactivity;
    }

    public void onClick(View view)
    {
        activity.finish();
    }
}
