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
     * Weak, so a task that outlives its row does not hold on to the ImageView.
     */
    private final WeakReference<ImageView> imageViewReference;

    public BitmapLoadTask(ThumbnailAdapter paramThumbnailAdapter, ImageView paramImageView) {
        adapter = paramThumbnailAdapter;
        this.imageViewReference = new WeakReference(paramImageView);
    }

    /**
     * Worker thread: decodes toward 100x100 and caches the result under the path.
     */
    protected Bitmap decodeInBackground(String... path) {
        this.path = path[0];

        Bitmap localBitmap = ThumbnailAdapter.decodeSampledBitmap(new File(this.path), 100, 100);
        adapter.addBitmapToCache(path[0], localBitmap);
        return localBitmap;
    }

    /**
     * UI thread: skipped if decoding failed or the ImageView has been collected.
     */
    protected void setImage(Bitmap paramBitmap) {
        if (this.imageViewReference != null && paramBitmap != null) {
            ImageView imageView = this.imageViewReference.get();
            if (imageView != null) {
                imageView.setImageBitmap(paramBitmap);
            }
        }
    }

    protected Object doInBackground(Object[] arrayOfObject) {
        return decodeInBackground((String[]) arrayOfObject);
    }

    protected void onPostExecute(Object object) {
        setImage((Bitmap) object);
    }
}
