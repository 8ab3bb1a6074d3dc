package com.norvivel.cash.core.manager.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads a screen's banner and interstitial. pause, resume and destroy reach the banner, and do
 * nothing on screens without one.
 */
public class AdLoader {
    /** Google's public test ad units, which always serve test ads. */
    static final String BANNER_AD_UNIT_ID = "ca-app-pub-3940256099942544/6300978111";
    static final String INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";

    private final Context context;
    private AdView adView;
    private InterstitialAd interstitialAd;

    public AdLoader(Context context) {
        this.context = context;
    }

    public void loadAd(AdView adView) {
        this.adView = adView;
        adView.setAdUnitId(BANNER_AD_UNIT_ID);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void load() {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(INTERSTITIAL_AD_UNIT_ID);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Does nothing until an interstitial is loaded. A shown one is replaced by a fresh load, so
     * the next call can show again.
     */
    public void show() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
            load();
        }
    }

    public void pause() {
        if (adView != null) {
            adView.pause();
        }
    }

    public void resume() {
        if (adView != null) {
            adView.resume();
        }
    }

    public void destroy() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }
}
