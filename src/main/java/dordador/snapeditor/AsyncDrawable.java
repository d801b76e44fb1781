/*
 * A bitmap drawable holding a weak reference to a BitmapLoadTask, which getBitmapTask returns.
 */
package dordador.snapeditor;

import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;

class AsyncDrawable extends BitmapDrawable {
    private WeakReference<BitmapLoadTask> taskReference;

    public BitmapLoadTask getBitmapTask() {
        // Returns null once the referenced task has been garbage collected.
        return taskReference.get();
    }
}
