/*
 * Tracks the overlap seek bar: each progress change is stored in seekProgress, but the preview is
 * rebuilt only when the user releases the bar, not on every step of a drag.
 */
package dordador.snapeditor;

import android.widget.SeekBar;

class OverlapSeekBarListener
        implements android.widget.SeekBar.OnSeekBarChangeListener {
    final OverlapActivity activity;

    OverlapSeekBarListener(OverlapActivity overlapactivity)
    {
        activity = overlapactivity;
    }

    public void onProgressChanged(SeekBar seekbar, int i, boolean fromUser)
    {
        activity.seekProgress = i;
    }

    public void onStartTrackingTouch(SeekBar seekbar)
    {
    }

    public void onStopTrackingTouch(SeekBar seekbar)
    {
	    activity.updatePreview();
    }
}
