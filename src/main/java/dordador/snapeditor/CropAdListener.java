/*
 * Shows the crop screen's banner ad view when an ad finishes loading; until then its visibility is
 * whatever the layout set.
 */
package dordador.snapeditor;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class CropAdListener extends AdListener {
    final ActivityCrop crop;

    CropAdListener(ActivityCrop activity) {
        super();
        this.crop = activity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        crop.adView.setVisibility(View.VISIBLE);
    }
}
