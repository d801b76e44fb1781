/*
 * When the interstitial closes, this requests the next ad, hides the color gallery, stores
 * blendedBitmap in the app and finishes ShapeActivity with RESULT_OK.
 */
package dordador.snapeditor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdListener;

class ShapeAdClosedListener extends AdListener
{
    final ShapeActivity activity;

    ShapeAdClosedListener(final ShapeActivity activity)
    {
      this.activity = activity;
    }

    @Override
    public void onAdClosed()
    {
        activity.requestAd();
        activity.colorGallery.setVisibility(View.INVISIBLE);
        // These steps match the direct-save branches of ShapeSaveClickListener, so the result is
        // the same whether or not an ad was shown.
        activity.app.setBitmap(activity.blendedBitmap);
        final Intent finished = new Intent();
        activity.setResult(Activity.RESULT_OK, finished);
        activity.finish();
    }
}
