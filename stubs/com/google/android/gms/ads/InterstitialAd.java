// Stand-in for Google Mobile Ads' InterstitialAd, which is not available here. Loading succeeds at
// once with no network; showing displays nothing and uses the loaded ad up.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Full-screen ad. Each load can be shown once.
 */
public final class InterstitialAd {

    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Throws IllegalStateException if no ad unit id was set.
     */
    public void loadAd(AdRequest request) {
        if (adUnitId == null) {
            throw new IllegalStateException("The ad unit ID must be set before loadAd is called.");
        }
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Does nothing unless an ad is loaded; afterwards a new load is needed. */
    public void show() {
        loaded = false;
    }
}
