/*
 * Passes each slider change to the PickActivity's current FilterAdjuster, then asks the view to
 * draw again. Starting or stopping a touch needs no work.
 */
package dordador.snapeditor;

import android.widget.SeekBar;

class PickSeekBarListener
        implements SeekBar.OnSeekBarChangeListener {
    final PickActivity activity;

    PickSeekBarListener(PickActivity pickactivity)
    {
        super();
        activity = pickactivity;
    }

    /**
     * fromUser is ignored, so changes made in code also adjust the filter.
     */
    public void onProgressChanged(SeekBar seekbar, int i, boolean fromUser)
    {
        // The slider runs 0..100, so its progress is the percentage the adjuster maps.
        activity.filterAdjuster.adjust(i);
        // adjust only sets the filter's value; this redraw makes the change visible.
        activity.surfaceView.requestRender();
    }

    public void onStartTrackingTouch(SeekBar seekbar)
    {
    }

    public void onStopTrackingTouch(SeekBar seekbar)
    {
    }
}
