package com.norvivel.cash.core.manager.offer;

import android.app.Activity;

import com.norvivel.cash.core.manager.OfferManager;
import com.norvivel.cash.core.manager.offer.callback.RewardCallback;

/**
 * One offer or video network, driven through its SDK. A completed offer or video is reported to
 * the offer manager's reward callback with this provider as the source.
 */
public abstract class OfferProvider {

    /**
     * Sets up the network's SDK. Until then show returns false.
     */
    public abstract void init(Activity activity);

    /**
     * Returns true when the network had something to show and showed it.
     */
    public abstract boolean show(Activity activity);

    /**
     * Lifecycle hooks from the offer manager. They do nothing unless the network's SDK needs them.
     */
    public void start(Activity activity) {
    }

    public void stop(Activity activity) {
    }

    public void pause() {
    }

    public void resume(Activity activity) {
    }

    /**
     * Reports coins to the manager's current callback. Nothing happens while none is set.
     */
    protected final void reward(int coins) {
        RewardCallback callback = OfferManager.INSTANCE.getRewardCallback();
        if (callback != null) {
            callback.onReward(coins, this);
        }
    }
}
