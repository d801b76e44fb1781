/*
 * Controls how saving ends in ShapeActivity. If an ad was already shown, or none is loaded,
 * blendedBitmap is stored in the app and the activity finishes with RESULT_OK. Otherwise the
 * loaded interstitial is shown and flagged as shown.
 */
package dordador.snapeditor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class ShapeSaveClickListener implements View.OnClickListener {
    final ShapeActivity activity;

    ShapeSaveClickListener(ShapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // Once the interstitial has been shown, the result is returned straight away
        if (activity.app.isAdShown()) {
            activity.colorGallery.setVisibility(View.INVISIBLE);
            activity.app.setBitmap(activity.blendedBitmap);
            final Intent finished = new Intent();
            activity.setResult(Activity.RESULT_OK, finished);
            activity.finish();
        } else if (activity.interstitialAd.isLoaded()) {
            // This branch neither stores blendedBitmap nor finishes; the click only shows the ad.
            activity.interstitialAd.show();
            // The flag makes later saves skip the ad and take the first branch.
            activity.app.setAdShown(true);
        } else {
            activity.colorGallery.setVisibility(View.INVISIBLE);
            activity.app.setBitmap(activity.blendedBitmap);
            final Intent finished = new Intent();
            activity.setResult(Activity.RESULT_OK, finished);
            activity.finish();
        }
    }
}
