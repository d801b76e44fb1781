/*
 * Loads the image at the viewer's currentPath on a worker thread, decoding it sampled to the
 * screen size, then shows it in the viewer's ImageView.
 */
package dordador.snapeditor;

import android.os.AsyncTask;

import java.io.File;

class FullDisplayLoadTask extends AsyncTask {
    final FullDisplay display;

    FullDisplayLoadTask(FullDisplay display) {
        this.display = display;
    }

    /**
     * The decoded bitmap goes into display.bitmap instead of the return value, which is always
     * null.
     */
    protected Void loadBitmap(Void... voids) {
        File file = new File(this.display.currentPath);
        int width = this.display.screenWidth;
        int height = this.display.screenHeight;
        this.display.bitmap = BitmapUtils2.decodeSampledFile(file, width, height);
        return null;
    }

    protected void showBitmap(Void void_) {
        super.onPostExecute(void_);
        // Runs on the UI thread, where the view may be touched, after loadBitmap has stored the
        // bitmap.
        this.display.imageView.setImageBitmap(this.display.bitmap);
    }

    protected Object doInBackground(Object[] objects) {
        return loadBitmap((Void[]) objects);
    }

    protected void onPostExecute(Object object) {
        showBitmap((Void) object);
    }

    protected void onPreExecute() {
        super.onPreExecute();
    }
}
