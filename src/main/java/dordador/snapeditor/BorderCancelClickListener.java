package dordador.snapeditor;

import android.view.View;

class BorderCancelClickListener implements View.OnClickListener {
    final BorderActivity activity;

    BorderCancelClickListener(BorderActivity paramBorderActivity) {
        this.activity = paramBorderActivity;
    }

    /**
     * Finishes without setResult, so the caller sees RESULT_CANCELED.
     */
    public void onClick(View view) {
        this.activity.finish();
    }
}
