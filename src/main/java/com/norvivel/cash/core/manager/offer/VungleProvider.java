package com.norvivel.cash.core.manager.offer;

import android.app.Activity;

import com.vungle.sdk.Vungle;

/**
 * Rewarded video. The SDK plays nothing while paused, so pause and resume reach it. A video
 * watched to the end pays VIDEO_COINS.
 */
public class VungleProvider extends OfferProvider {
    /** Coins one fully watched video pays. */
    public static final int VIDEO_COINS = 5;

    private Vungle vungle;

    @Override
    public void init(Activity activity) {
        vungle = new Vungle();
        vungle.setAdListener(completedView -> {
            if (completedView) {
                reward(VIDEO_COINS);
            }
        });
    }

    @Override
    public boolean show(Activity activity) {
        if (vungle == null || !vungle.isAdPlayable()) {
            return false;
        }
        vungle.playAd();
        return true;
    }

    @Override
    public void pause() {
        if (vungle != null) {
            vungle.onPause();
        }
    }

    @Override
    public void resume(Activity activity) {
        if (vungle != null) {
            vungle.onResume();
        }
    }
}
