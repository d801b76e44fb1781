/*
 * Feeds a grid with thumbnails of image files listed by path, decoding each one in a
 * BitmapLoadTask and storing the results in a BitmapLruCache. getView recycles cells through
 * GridViewHolder and calls loadBitmap, which uses cancelPotentialWork to cancel an earlier task on
 * the same view for another path, shows a blank placeholder and starts a new task. Each task puts
 * its result into the cache through addBitmapToCache. The static decode helpers read a file twice,
 * once for its size and once for its pixels, to pick a sample size.
 */
package dordador.snapeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

public class ThumbnailAdapter extends BaseAdapter {
    Context context;

    LayoutInflater inflater = null;
    /**
     * Untyped list whose elements are cast to String paths in getView.
     */
    ArrayList items;
    private LruCache<String, Bitmap> cache;
    int width;
    int height;

    public ThumbnailAdapter(Context context, ArrayList items, int width, int height) {
        this.context = context;
        this.items = items;
        this.width = width;
        this.height = height;
        // an eighth of the available memory, in kilobytes
        int i = (int) (Runtime.getRuntime().maxMemory() / 1024L) / 8;
        // With a 256 MB heap limit, 262144 KB divided by 8 gives a capacity of 32768.
        this.cache = new BitmapLruCache(this, i);
    }

    /**
     * Returns 1 unless a dimension exceeds the request; otherwise it rounds height over requested
     * height and width over requested width and keeps the smaller, so the short side stays near
     * the request. A 4000x3000 image at 100x100 gives 40 and 30, so 30; the decoder then rounds
     * this down to a power of two.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int widthPixels, int heightPixels) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > heightPixels || width > widthPixels) {
            inSampleSize = Math.round((float) height / (float) heightPixels);
            int i = Math.round((float) width / (float) widthPixels);
            if (inSampleSize >= i) {
                inSampleSize = i;
            }
        }
        return inSampleSize;
    }

    /**
     * Reads the bounds only on the first pass, so no pixels are allocated, then decodes at the
     * computed sample size. Returns null when the file cannot be opened or decoded, or when memory
     * runs out.
     */
    public static Bitmap decodeSampledBitmap(File file, int reqWidth, int reqHeight) {
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // The stream is reopened for the second pass because the bounds pass has already read
            // it.
            try (FileInputStream in = new FileInputStream(file)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            options.inJustDecodeBounds = false;
            Bitmap decoded;
            try (FileInputStream in = new FileInputStream(file)) {
                decoded = BitmapFactory.decodeStream(in, null, options);
            }
            // Assigned only after both passes succeed, so a caught OutOfMemoryError leaves bitmap
            // null.
            bitmap = decoded;
        } catch (Exception ex) {
            bitmap = null;
        } catch (OutOfMemoryError ome) {
        }
        return bitmap;
    }

    /**
     * Returns the task held by the view's drawable only when that drawable is an AsyncDrawable;
     * null for a null view or any other drawable.
     */
    private static BitmapLoadTask getBitmapTask(ImageView imageView) {
        if (imageView != null) {
            Drawable drawable = imageView.getDrawable();
            if ((drawable instanceof AsyncDrawable)) {
                return ((AsyncDrawable) drawable).getBitmapTask();
            }
        }
        return null;
    }

    /**
     * Returns true when the caller should start a new load: no task is attached, or the attached
     * task was for another path and has been cancelled. Returns false when the attached task is
     * for the same path string.
     */
    public static boolean cancelPotentialWork(String path, ImageView imageView) {
        boolean cancel = true;
        BitmapLoadTask task = getBitmapTask(imageView);
        if (task != null) {
            if (task.path != path) {
                // cancel(true) lets AsyncTask interrupt the worker thread if it is running.
                task.cancel(true);
            } else
                cancel = false;
            return cancel;
        } else
            return true;
    }

    public Bitmap getBitmapFromCache(String key) {
        return this.cache.get(key);
    }

    /**
     * Keeps the first bitmap stored for a key, so a later one for the same path is dropped; the
     * lookup also marks an existing entry as recently used.
     */
    public void addBitmapToCache(String key, Bitmap bitmap) {
        if (getBitmapFromCache(key) == null)
            this.cache.put(key, bitmap);
    }

    public void loadBitmap(String path, ImageView imageView) {
        // A view whose task already loads this path is left as it is.
        if (cancelPotentialWork(path, imageView)) {
            BitmapLoadTask task = new BitmapLoadTask(this, imageView);
            // The blank placeholder hides a recycled cell's old thumbnail while the new one
            // decodes.
            imageView.setImageResource(R.drawable.ic_blank);
            task.execute(new String[]{path});
        }
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int position) {
        return this.items.get(position);
    }

    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the list order.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        GridViewHolder holder;
        if (convertView == null) {
            // The inflater is fetched only when a new cell is needed and is kept in the inflater
            // field.
            LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.inflater = layoutInflater;
            convertView = layoutInflater.inflate(R.layout.grid_single, parent, false);
            holder = new GridViewHolder(this);
            holder.imageView = convertView.findViewById(R.id.grid_image);
            convertView.setTag(holder);
        } else {
            holder = (GridViewHolder) convertView.getTag();
        }
        // Every item must be a String path, or this cast throws.
        String path = (String) this.items.get(position);
        loadBitmap(path, holder.imageView);
        return convertView;
    }
}
