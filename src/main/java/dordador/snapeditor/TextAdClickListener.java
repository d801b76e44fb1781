/*
 * A click shows the interstitial if one has loaded; otherwise the text editor closes right away.
 */
package dordador.snapeditor;

import android.view.View;

class TextAdClickListener implements View.OnClickListener{
    final TextActivity activity;

    TextAdClickListener(TextActivity textActivity) {
        activity = textActivity;
    }

    @Override
    public void onClick(View view) {
        if (activity.interstitialAd.isLoaded()) {
            // This branch does not call closeEditor; the click only shows the ad.
            activity.interstitialAd.show();
        } else {
            activity.closeEditor();
        }
    }
}
