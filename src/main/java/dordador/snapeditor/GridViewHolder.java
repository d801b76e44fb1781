/*
 * Keeps a grid cell's ImageView in the cell's tag so ThumbnailAdapter reuses it without a lookup.
 */
package dordador.snapeditor;

import android.widget.ImageView;

class GridViewHolder {
    final ThumbnailAdapter adapter;
    ImageView imageView;

    GridViewHolder(ThumbnailAdapter adapter) {
        this.adapter = adapter;
    }
}
