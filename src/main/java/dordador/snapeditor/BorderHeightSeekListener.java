package dordador.snapeditor;

import android.widget.SeekBar;

class BorderHeightSeekListener implements SeekBar.OnSeekBarChangeListener {
    final BorderActivity activity;

    BorderHeightSeekListener(BorderActivity paramBorderActivity) {
        this.activity = paramBorderActivity;
    }

    /**
     * Only records the value as borderProgress; showProgressDialog runs once on release, not on
     * every step.
     */
    public void onProgressChanged(SeekBar paramSeekBar, int paramInt, boolean paramBoolean) {
        this.activity.borderProgress = paramInt;
    }

    public void onStartTrackingTouch(SeekBar paramSeekBar) {
    }

    public void onStopTrackingTouch(SeekBar paramSeekBar) {
        this.activity.showProgressDialog();
    }
}
