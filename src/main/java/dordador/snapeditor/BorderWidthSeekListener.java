/*
 * Copies the seek bar value into cornerProgress while it moves, and calls showProgressDialog only
 * when the user lets go, so one update follows each drag.
 */
package dordador.snapeditor;

import android.widget.SeekBar;

class BorderWidthSeekListener implements SeekBar.OnSeekBarChangeListener {
    final BorderActivity activity;

    BorderWidthSeekListener(BorderActivity activity) {
        this.activity = activity;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.activity.cornerProgress = progress;
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        this.activity.showProgressDialog();
    }
}
