/*
 * Supplies a list widget with one image per drawable resource id in the given array, inflating
 * gallery_row for each new row and reusing recycled rows through a GalleryViewHolder kept in the
 * row's tag. Each item and its id are just the position. The constructor also reads the gallery
 * item background attribute from the activity's theme.
 */
package dordador.snapeditor;

import android.app.Activity;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class GalleryAdapter extends BaseAdapter {
    private Activity activity;
    private Integer[] images;
    private int themeResId;

    /**
     * The images array is stored as given, and getCount follows its length.
     */
    public GalleryAdapter(Activity activity, Integer[] images) {
        this.activity = activity;
        TypedArray attributes = activity.obtainStyledAttributes(R.styleable.Gallery1);
        // Reads index 0 of R.styleable.Gallery1, or 0 if the theme leaves it unset. The TypedArray
        // must be recycled after reading.
        this.themeResId = attributes.getResourceId(R.styleable.Gallery1_android_galleryItemBackground, 0);
        attributes.recycle();
        this.images = images;
    }

    public int getCount() {
        return this.images.length;
    }

    public Object getItem(int position) {
        // The position itself serves as the item, since callers only need the index into images.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        GalleryViewHolder holder;
        LayoutInflater inflater = this.activity.getLayoutInflater();
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // holder stored as the tag; recycled rows reuse that holder instead of calling
        // findViewById again.
        if (convertView == null) {
            holder = new GalleryViewHolder();
            convertView = inflater.inflate(R.layout.gallery_row, null);
            holder.imageView = convertView.findViewById(R.id.imageView1);
            convertView.setTag(holder);
        } else {
            holder = (GalleryViewHolder) convertView.getTag();
        }
        // Set on every call, because a recycled row still shows the image of the position it last
        // held.
        holder.imageView.setImageResource(this.images[position]);
        return convertView;
    }
}
