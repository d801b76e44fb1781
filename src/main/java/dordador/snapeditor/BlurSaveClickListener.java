/*
 * Handles the blur screen's save click, using the app's cropped flag to mark that the interstitial
 * has already been shown.
 */
package dordador.snapeditor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class BlurSaveClickListener implements View.OnClickListener {
    final BlurActivity blurActivity;

    BlurSaveClickListener(BlurActivity blurActivity) {

        this.blurActivity = blurActivity;
    }

    // Shows the interstitial once; otherwise saves the result and closes
    @Override
    public void onClick(View v) {
        if (blurActivity.app.isCropped()) {
            // Stores the rendered layout in the app object before finishing so the caller can read
            // it after RESULT_OK; the intent carries no extras.
            blurActivity.app.setBitmap(blurActivity.getLayoutBitmap());
            Intent intent = new Intent();
            blurActivity.setResult(Activity.RESULT_OK, intent);
            blurActivity.finish();
        } else if (blurActivity.interstitialAd.isLoaded()) {
            blurActivity.interstitialAd.show();
            // Nothing is saved on this path; the next click, with the flag now set, goes straight
            // to the save branch.
            blurActivity.app.setCropped(true);
        } else {

            blurActivity.app.setBitmap(blurActivity.getLayoutBitmap());
            Intent intent = new Intent();
            blurActivity.setResult(Activity.RESULT_OK, intent);
            blurActivity.finish();
        }
    }
}
