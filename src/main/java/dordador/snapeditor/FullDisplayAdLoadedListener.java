/*
 * Makes the full-screen viewer's banner view visible when its ad finishes loading.
 */
package dordador.snapeditor;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class FullDisplayAdLoadedListener extends AdListener {
    final FullDisplay display;

    FullDisplayAdLoadedListener(FullDisplay display) {
        this.display = display;
    }

    public void onAdLoaded() {
        super.onAdLoaded();
        this.display.adView.setVisibility(View.VISIBLE);
    }
}
