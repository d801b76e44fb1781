/*
 * Handles a tap in the frame list: the position is stored as frameIndex, the color gallery is
 * hidden and applyFrame is called.
 */
package dordador.snapeditor;

import android.view.View;
import android.widget.AdapterView;

class ShapeOptionClickListener implements AdapterView.OnItemClickListener
{
    final ShapeActivity activity;

    ShapeOptionClickListener(final ShapeActivity shapeActivity)
    {
        activity = shapeActivity;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View selectedView, final int position, final long id)
    {
        // The frame position must be stored before applyFrame reads activity state.
        activity.frameIndex = position;
        // The gallery is hidden before applyFrame, so the color picker is closed whenever a new
        // frame is picked.
        activity.colorGallery.setVisibility(View.INVISIBLE);
        activity.applyFrame();
    }
}
