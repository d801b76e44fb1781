/*
 * Keeps a gallery row's ImageView in the row's tag so recycled rows need no lookup.
 */
package dordador.snapeditor;

import android.widget.ImageView;

public class GalleryViewHolder {
    public ImageView imageView;
}
