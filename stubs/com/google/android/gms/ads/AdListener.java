// Stand-in for the ad service's listener (not served here, not rebuilt): the screens override it.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
