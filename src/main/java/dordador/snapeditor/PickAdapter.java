/*
 * Adapter for the filter picker list, with one row per entry of PickActivity.filterNames, each row
 * a button showing that filter's icon above its name. Rows are recycled through a PickViewHolder
 * stored as the view tag. The row at activity.selectedIndex is colored #ff005b and every other row
 * is yellow.
 */
package dordador.snapeditor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

class PickAdapter extends BaseAdapter {
    final PickActivity activity;

    PickAdapter(PickActivity pickactivity)
    {
        super();
        activity = pickactivity;
    }

    public int getCount()
    {
        return PickActivity.filterNames.length;
    }

    /**
     * Rows are addressed only by position; PickItemClickListener uses the position directly, so no
     * item object or id is needed.
     */
    public Object getItem(int i)
    {
        return null;
    }

    public long getItemId(int i)
    {
        return 0L;
    }

    public View getView(int i, View view, ViewGroup viewgroup)
    {
        PickViewHolder pickviewholder;
        if(view == null)
        {
            LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.listitem, null);
            pickviewholder = new PickViewHolder(this);
            pickviewholder.button = (Button)view.findViewById(R.id.img_btn);
            view.setTag(pickviewholder);
        } else
        {
            pickviewholder = (PickViewHolder)view.getTag();
        }
        // filterIcons needs at least as many entries as filterNames, because getCount comes from
        // filterNames and the same index reads both.
        Drawable drawable = activity.getResources().getDrawable(PickActivity.filterIcons[i]);
        pickviewholder.button.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        pickviewholder.button.setText(PickActivity.filterNames[i]);
        // Both colors are set explicitly because a recycled view keeps whatever color it had
        // before.
        if(i == activity.selectedIndex)
            pickviewholder.button.setTextColor(Color.parseColor("#ff005b"));
        else
            pickviewholder.button.setTextColor(Color.YELLOW);
        return view;
    }
}
