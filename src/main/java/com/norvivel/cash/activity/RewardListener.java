/*
 * Bridges the offer manager's RewardCallback to a RewardActivity by forwarding each onReward call
 * unchanged to grantReward; it holds a strong reference to the activity it was created with.
 */
package com.norvivel.cash.activity;

import com.norvivel.cash.core.manager.offer.OfferProvider;
import com.norvivel.cash.core.manager.offer.callback.RewardCallback;

final class RewardListener implements RewardCallback {
    private final RewardActivity activity;

    private RewardListener(RewardActivity activity) {
        this.activity = activity;
    }

    public static RewardCallback create(RewardActivity activity) {
        return new RewardListener(activity);
    }

    @Override
    public void onReward(int coins, final OfferProvider provider) {
        activity.grantReward(coins, provider);
    }
}
