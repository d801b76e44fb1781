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

/**
 * Grid adapter over file paths; thumbnails are decoded in BitmapLoadTask and shown in grid_single
 * rows.
 */
public class ThumbnailAdapter extends BaseAdapter {
    Context context;

    LayoutInflater inflater = null;
    ArrayList items;
    private LruCache<String, Bitmap> cache;
    int width;
    int height;

    public ThumbnailAdapter(Context paramContext, ArrayList paramArrayList, int paramInt1, int paramInt2) {
        this.context = paramContext;
        this.items = paramArrayList;
        this.width = paramInt1;
        this.height = paramInt2;
        // an eighth of the available memory, in kilobytes
        int i = (int) (Runtime.getRuntime().maxMemory() / 1024L) / 8;
        // For example, a 256 MB heap gives 262144 / 8 = 32768.
        this.cache = new BitmapLruCache(this, i);
    }

    /**
     * Takes the smaller of the two rounded ratios, so neither side drops below its target, and
     * returns 1 if the image already fits. For example, 4000x3000 into 100x100 gives ratios 40 and
     * 30, so the result is 30.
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
     * The first pass reads only the dimensions and the second decodes at the computed sample size.
     * Each pass opens a new stream because the first one has been consumed. Returns null on any
     * exception or on OutOfMemoryError.
     */
    public static Bitmap decodeSampledBitmap(File paramFile, int paramInt1, int paramInt2) {
        Object localObject = null;
        try {
            BitmapFactory.Options localOptions = new BitmapFactory.Options();
            localOptions.inJustDecodeBounds = true;
            try (FileInputStream in = new FileInputStream(paramFile)) {
                BitmapFactory.decodeStream(in, null, localOptions);
            }
            localOptions.inSampleSize = calculateInSampleSize(localOptions, paramInt1, paramInt2);
            localOptions.inJustDecodeBounds = false;
            Bitmap localBitmap;
            try (FileInputStream in = new FileInputStream(paramFile)) {
                localBitmap = BitmapFactory.decodeStream(in, null, localOptions);
            }
            localObject = localBitmap;
        } catch (Exception ex) {
            localObject = null;
        } catch (OutOfMemoryError ome) {
        }
        return (Bitmap) localObject;
    }

    private static BitmapLoadTask getBitmapTask(ImageView paramImageView) {
        if (paramImageView != null) {
            Drawable localDrawable = paramImageView.getDrawable();
            if ((localDrawable instanceof AsyncDrawable)) {
                localDrawable = (AsyncDrawable) localDrawable;
                return ((AsyncDrawable) localDrawable).getBitmapTask();
            }
        }
        return null;
    }

    /**
     * Returns false when the view's pending task is already loading this path, so no duplicate
     * starts. A task for a different path is cancelled.
     */
    public static boolean cancelPotentialWork(String path, ImageView imageView) {
        boolean cancel = true;
        BitmapLoadTask localBitmapLoadTask = getBitmapTask(imageView);
        if (localBitmapLoadTask != null) {
            if (localBitmapLoadTask.path != path) {
                localBitmapLoadTask.cancel(true);
            } else
                cancel = false;
            return cancel;
        } else
            return true;
    }

    public Bitmap getBitmapFromCache(String paramString) {
        return this.cache.get(paramString);
    }

    /**
     * First write wins; an existing entry for the key is kept.
     */
    public void addBitmapToCache(String paramString, Bitmap paramBitmap) {
        if (getBitmapFromCache(paramString) == null)
            this.cache.put(paramString, paramBitmap);
    }

    /**
     * The row shows ic_blank until the task delivers its bitmap.
     */
    public void loadBitmap(String path, ImageView imageView) {
        if (cancelPotentialWork(path, imageView)) {
            BitmapLoadTask localBitmapLoadTask = new BitmapLoadTask(this, imageView);
            imageView.setImageResource(R.drawable.ic_blank);
            localBitmapLoadTask.execute(new String[]{path});
        }
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int paramInt) {
        return this.items.get(paramInt);
    }

    /**
     * The position serves as the id.
     */
    public long getItemId(int paramInt) {
        return paramInt;
    }

    /**
     * Recycled rows reuse their holder; every call starts a thumbnail load for the row's path.
     */
    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        GridViewHolder localGridViewHolder;
        if (paramView == null) {
            // "layout_inflater" is Context.LAYOUT_INFLATER_SERVICE.
            LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
            this.inflater = layoutInflater;
            paramView = layoutInflater.inflate(R.layout.grid_single, paramViewGroup, false);
            localGridViewHolder = new GridViewHolder(this);
            localGridViewHolder.imageView = paramView.findViewById(R.id.grid_image);
            paramView.setTag(localGridViewHolder);
        } else {
            localGridViewHolder = (GridViewHolder) paramView.getTag();
        }
        String str = (String) this.items.get(paramInt);
        loadBitmap(str, localGridViewHolder.imageView);
        return paramView;
    }
}
