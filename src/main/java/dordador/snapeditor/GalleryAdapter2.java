/*
 * Supplies a Gallery widget with one image view per entry of AddActivity's static
 * galleryThumbnails array.
 */
package dordador.snapeditor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public class GalleryAdapter2 extends BaseAdapter {
    private int backgroundRes;
    final AddActivity activity;
    private Context context;

    public GalleryAdapter2(AddActivity addActivity, Context c) {
        this.activity = addActivity;
        context = c;
    }

    @Override
    public int getCount() {
        // The count follows the shared static array, so every position from 0 to length minus 1 is
        // a valid index in getView.
        return AddActivity.galleryThumbnails.length;
    }

    @Override
    public Object getItem(int position) {
        // Items and ids are both just the position, so a click handler can index the same arrays
        // with it directly.
        return Integer.valueOf(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Each call builds a new view sized to wrap its drawable, with backgroundRes as its
        // background resource.
        ImageView imageview = new ImageView(this.context);
        imageview.setImageResource(AddActivity.galleryThumbnails[position]);
        imageview.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        imageview.setBackgroundResource(backgroundRes);

        return imageview;
    }
}
