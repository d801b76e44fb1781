/*
 * Applies the opacity seek bar to the overlay image when the user releases the bar. Progress is
 * stored on every change, and on release the alpha is progress divided by the bar's max, so 30 of
 * 100 gives 0.3.
 */
package dordador.snapeditor;

import android.os.Build;
import android.view.animation.AlphaAnimation;
import android.widget.SeekBar;

class PhotoSeekBarListener
        implements SeekBar.OnSeekBarChangeListener {
    final PhotoActivity activity;

    PhotoSeekBarListener(PhotoActivity photoactivity)
    {
        super();
        activity = photoactivity;
    }

    public void onProgressChanged(SeekBar seekbar, int i, boolean fromUser)
    {
        activity.opacityProgress = i;
    }

    public void onStartTrackingTouch(SeekBar seekbar)
    {
    }

    public void onStopTrackingTouch(SeekBar seekbar)
    {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
        {
            // setAlpha is unavailable before API 11, so a zero-length animation holds the alpha
            float alpha = (float)activity.opacityProgress / (float)activity.opacitySeekBar.getMax();
            AlphaAnimation alphaanimation = new AlphaAnimation(alpha, alpha);
            alphaanimation.setDuration(0L);
            // Without fillAfter the view would return to full opacity once the zero-length
            // animation ended.
            alphaanimation.setFillAfter(true);
            activity.overlayImageView.startAnimation(alphaanimation);
        } else
        {
            // The float casts are needed because integer division would give 0 for every progress
            // below max.
            activity.overlayImageView.setAlpha((float)activity.opacityProgress / (float)activity.opacitySeekBar.getMax());
        }
    }
}
