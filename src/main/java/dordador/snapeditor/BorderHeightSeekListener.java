/*
 * Copies the seek bar value into borderProgress while it moves, and calls showProgressDialog only
 * when the user lets go, so one update follows each drag.
 */
package dordador.snapeditor;

import android.widget.SeekBar;

class BorderHeightSeekListener implements SeekBar.OnSeekBarChangeListener {
    final BorderActivity activity;

    BorderHeightSeekListener(BorderActivity activity) {
        this.activity = activity;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.activity.borderProgress = progress;
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        this.activity.showProgressDialog();
    }
}
