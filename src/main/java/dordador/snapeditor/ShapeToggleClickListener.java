/*
 * A click toggles ShapeActivity's color gallery: a visible gallery becomes INVISIBLE, and any
 * other state, INVISIBLE or GONE, becomes VISIBLE.
 */
package dordador.snapeditor;

import android.view.View;

class ShapeToggleClickListener implements View.OnClickListener
{
    final ShapeActivity activity;

    ShapeToggleClickListener(final ShapeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view)
    {
        if (activity.colorGallery.getVisibility() == View.VISIBLE) {
            activity.colorGallery.setVisibility(View.INVISIBLE);
        } else {
            activity.colorGallery.setVisibility(View.VISIBLE);
        }
    }
}
