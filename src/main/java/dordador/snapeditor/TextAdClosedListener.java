/*
 * When the interstitial is dismissed, this requests a new one first and then closes the text
 * editor.
 */
package dordador.snapeditor;

import com.google.android.gms.ads.AdListener;

class TextAdClosedListener extends AdListener{
    final TextActivity activity;

    TextAdClosedListener(TextActivity textActivity) {
        activity = textActivity;
    }

    @Override
    public void onAdClosed() {
        activity.requestInterstitial();
        activity.closeEditor();
    }
}
