package dordador.snapeditor;

import android.widget.SeekBar;

class BorderWidthSeekListener implements SeekBar.OnSeekBarChangeListener {
    final BorderActivity activity;

    BorderWidthSeekListener(BorderActivity paramBorderActivity) {
        this.activity = paramBorderActivity;
    }

    /**
     * Only records the value as cornerProgress; showProgressDialog runs once on release, not on
     * every step.
     */
    public void onProgressChanged(SeekBar paramSeekBar, int paramInt, boolean paramBoolean) {
        this.activity.cornerProgress = paramInt;
    }

    public void onStartTrackingTouch(SeekBar paramSeekBar) {
    }

    public void onStopTrackingTouch(SeekBar paramSeekBar) {
        this.activity.showProgressDialog();
    }
}
