/*
 * Picker row handler that records the chosen position, builds and applies the matching filter,
 * asks the surface view to redraw, and refreshes the list so the highlight color moves to the new
 * row.
 */
package dordador.snapeditor;

import android.view.View;
import android.widget.AdapterView;

class PickItemClickListener
        implements android.widget.AdapterView.OnItemClickListener {
    final PickActivity activity;

    PickItemClickListener(PickActivity pickactivity)
    {
        super();
        activity = pickactivity;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long id)
    {
        activity.selectedIndex = i;
	    // Position i indexes filterList.values in the same order as the adapter rows.
	    activity.applyFilter(activity.createFilter((EffectItem) activity.filterList.values.get(i)));
        activity.surfaceView.requestRender();
        activity.adapter.notifyDataSetChanged();
    }
}
