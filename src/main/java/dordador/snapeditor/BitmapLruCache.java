/*
 * Least-recently-used bitmap cache keyed by path, whose entries are weighed by their pixel memory
 * instead of counted one per entry.
 */
package dordador.snapeditor;

import android.graphics.Bitmap;
import android.os.Build;
import android.util.LruCache;

class BitmapLruCache extends LruCache<String, Bitmap> {
    final ThumbnailAdapter adapter;

    BitmapLruCache(ThumbnailAdapter adapter, int maxSize) {
        super(maxSize);
        this.adapter = adapter;
    }

    protected int bitmapSize(String key, Bitmap bitmap) {
        // From API 12 on getByteCount is used; earlier, bytes per row times the row count gives
        // the same total.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1 ? bitmap.getByteCount() : bitmap.getRowBytes() * bitmap.getHeight();
    }

    /**
     * LruCache adds these sizes against maxSize to decide when to evict the least recently used
     * bitmaps.
     */
    protected int sizeOf(String key, Bitmap bitmap) {
        return bitmapSize(key, bitmap);
    }
}
