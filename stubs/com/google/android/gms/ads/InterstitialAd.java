// Stand-in for the ad service's full-screen ad (not served here, not rebuilt): nothing ever loads,
// so isLoaded() is false and every screen takes its no-ad branch. Only a test's own call to
// setLoaded makes it report a loaded ad.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // No ad service here: nothing loads.
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Test hook: the only way an ad counts as loaded. */
    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    /** The stand-in shows nothing; a shown ad is used up. */
    public void show() {
        loaded = false;
    }
}
