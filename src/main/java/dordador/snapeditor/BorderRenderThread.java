package dordador.snapeditor;

import android.graphics.Bitmap;

class BorderRenderThread extends Thread {
    final BorderActivity activity;

    BorderRenderThread(BorderActivity paramBorderActivity) {
        this.activity = paramBorderActivity;
    }

    /**
     * An exception leaves resultBitmap unchanged; the handler is still messaged, so the progress
     * dialog always closes.
     */
    public void run() {
        try {
            Bitmap localBitmap = this.activity.app.getBitmap();
            this.activity.resultBitmap = BorderActivity.roundBorder(localBitmap, this.activity.colors[this.activity.colorIndex], this.activity.cornerProgress, this.activity.borderProgress, this.activity);
        } catch (Exception localException) {
        }
        this.activity.handler.sendEmptyMessage(0);
    }
}
