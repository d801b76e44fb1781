/*
 * List item handler that stores the tapped position as selectedIndex before calling updatePreview,
 * so the refresh sees the new choice.
 */
package dordador.snapeditor;

import android.view.View;
import android.widget.AdapterView;

class OverlapItemClickListener
        implements android.widget.AdapterView.OnItemClickListener {
    final OverlapActivity activity;

    OverlapItemClickListener(OverlapActivity overlapactivity)
    {
        activity = overlapactivity;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long id)
    {
        activity.selectedIndex = i;
        activity.updatePreview();
    }
}
