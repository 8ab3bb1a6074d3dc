package com.norvivel.cash.core.manager.offer;

import android.app.Activity;

import com.adcolony.sdk.AdColony;

/**
 * Rewarded video. The SDK plays on the activity it was last resumed with, so pause and resume
 * reach it. A video watched to the end pays VIDEO_COINS.
 */
public class AdColonyProvider extends OfferProvider {
    /** Coins one fully watched video pays. */
    public static final int VIDEO_COINS = 5;

    private AdColony adColony;

    @Override
    public void init(Activity activity) {
        adColony = new AdColony(activity);
        adColony.setVideoListener(watchedToEnd -> {
            if (watchedToEnd) {
                reward(VIDEO_COINS);
            }
        });
    }

    @Override
    public boolean show(Activity activity) {
        return adColony != null && adColony.playVideo();
    }

    @Override
    public void pause() {
        if (adColony != null) {
            adColony.pause();
        }
    }

    @Override
    public void resume(Activity activity) {
        if (adColony != null) {
            adColony.resume(activity);
        }
    }
}
