/*
 * Decodes one image file into a small thumbnail on an AsyncTask worker, caches it in the adapter
 * and shows it in an ImageView. doInBackground forwards to decodeInBackground, which records the
 * path, decodes at about 100x100 and stores the result in the adapter's cache under that path.
 * onPostExecute then passes the bitmap to setImage on the UI thread.
 */
package dordador.snapeditor;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.File;
import java.lang.ref.WeakReference;

class BitmapLoadTask extends AsyncTask {
    final ThumbnailAdapter adapter;
    public String path;
    /**
     * Weak, so a pending task does not keep the view alive after its screen is gone.
     */
    private final WeakReference<ImageView> imageViewReference;

    public BitmapLoadTask(ThumbnailAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageViewReference = new WeakReference(imageView);
    }

    protected Bitmap decodeInBackground(String... path) {
        // Kept on the task so ThumbnailAdapter.cancelPotentialWork can compare it with a newly
        // requested path.
        this.path = path[0];

        Bitmap bitmap = ThumbnailAdapter.decodeSampledBitmap(new File(this.path), 100, 100);
        adapter.addBitmapToCache(path[0], bitmap);
        return bitmap;
    }

    protected void setImage(Bitmap bitmap) {
        // A failed decode yields null, and the view then keeps whatever image it already shows.
        if (this.imageViewReference != null && bitmap != null) {
            ImageView imageView = this.imageViewReference.get();
            if (imageView != null) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }

    protected Object doInBackground(Object[] params) {
        return decodeInBackground((String[]) params);
    }

    protected void onPostExecute(Object object) {
        setImage((Bitmap) object);
    }
}
