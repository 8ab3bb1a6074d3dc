package com.norvivel.cash.core.manager.offer.callback;

import com.norvivel.cash.core.manager.offer.OfferProvider;

/**
 * Told when an offer or video has been completed. provider is the one whose network paid.
 */
public interface RewardCallback {
    void onReward(int coins, OfferProvider provider);
}
