package dordador.snapeditor;

import android.app.Activity;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Adapter over drawable resource ids; row n shows images[n].
 */
public class GalleryAdapter extends BaseAdapter {
    private Activity activity;
    private Integer[] images;
    private int themeResId;

    public GalleryAdapter(Activity paramActivity, Integer[] paramArrayOfInteger) {
        this.activity = paramActivity;
        TypedArray localTypedArray = paramActivity.obtainStyledAttributes(R.styleable.Gallery1);
        // Reads index 0 of R.styleable.Gallery1, or 0 if the theme leaves it unset. The TypedArray
        // must be recycled after reading.
        this.themeResId = localTypedArray.getResourceId(0, 0);
        localTypedArray.recycle();
        this.images = paramArrayOfInteger;
    }

    public int getCount() {
        return this.images.length;
    }

    /**
     * Returns the position itself, not the resource id.
     */
    public Object getItem(int paramInt) {
        return paramInt;
    }

    public long getItemId(int paramInt) {
        return paramInt;
    }

    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        GalleryViewHolder localGalleryViewHolder;
        LayoutInflater localLayoutInflater = this.activity.getLayoutInflater();
        // Rows are inflated once and then reused; the holder caches the ImageView lookup.
        if (paramView == null) {
            localGalleryViewHolder = new GalleryViewHolder();
            paramView = localLayoutInflater.inflate(R.layout.gallery_row, null);
            localGalleryViewHolder.imageView = ((ImageView) paramView.findViewById(R.id.imageView1));
            paramView.setTag(localGalleryViewHolder);
        } else {
            localGalleryViewHolder = (GalleryViewHolder) paramView.getTag();
        }
        localGalleryViewHolder.imageView.setImageResource(this.images[paramInt]);
        return paramView;
    }
}
