/*
 * Closes the blur screen on click without setting a result or storing any bitmap in the app
 * object.
 */
package dordador.snapeditor;

import android.view.View;

class BlurFinishClickListener implements View.OnClickListener {
    final BlurActivity blurActivity;

    BlurFinishClickListener(BlurActivity blurActivity) {
        this.blurActivity = blurActivity;
    }

    @Override
    public void onClick(View v) {
        blurActivity.finish();
    }
}
