/*
 * Hides the color gallery and finishes ShapeActivity without storing blendedBitmap or setting a
 * result, so the app's bitmap stays as it was.
 */
package dordador.snapeditor;

import android.view.View;

class ShapeCloseClickListener implements View.OnClickListener
{
    final ShapeActivity activity;

    ShapeCloseClickListener(final ShapeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view)
    {
        activity.colorGallery.setVisibility(View.INVISIBLE);
        activity.finish();
    }
}
