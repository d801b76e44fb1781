/*
 * Renders the rounded border off the UI thread from the app bitmap, the chosen color and the
 * corner and border values.
 */
package dordador.snapeditor;

class BorderRenderThread extends Thread {
    final BorderActivity activity;

    BorderRenderThread(BorderActivity activity) {
        this.activity = activity;
    }

    public void run() {
        try {
            this.activity.resultBitmap = BorderActivity.roundBorder(this.activity.app.getBitmap(), this.activity.colors[this.activity.colorIndex], this.activity.cornerProgress, this.activity.borderProgress, this.activity);
        } catch (Exception e) {
        }
        // Sent even when rendering throws, so the handler still dismisses the dialog; resultBitmap
        // then keeps its previous value.
        this.activity.handler.sendEmptyMessage(0);
    }
}
