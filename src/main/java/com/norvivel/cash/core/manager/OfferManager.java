package com.norvivel.cash.core.manager;

import android.app.Activity;

import com.norvivel.cash.core.manager.offer.OfferProvider;
import com.norvivel.cash.core.manager.offer.callback.RewardCallback;

import java.util.EnumMap;
import java.util.Map;

/**
 * The one shared holder of the offer providers. It forwards lifecycle calls to every registered
 * provider and keeps the callback that providers report rewards to.
 */
public enum OfferManager {
    INSTANCE;

    public enum AdNetwork { MYOFFERS, NATIVEX, ADCOLONY, VUNGLE }

    private final Map<AdNetwork, OfferProvider> providers = new EnumMap<>(AdNetwork.class);
    private RewardCallback rewardCallback;

    /**
     * Registering a network again replaces its provider. Returns this manager so calls chain.
     */
    public OfferManager register(AdNetwork network, OfferProvider provider) {
        providers.put(network, provider);
        return this;
    }

    public void init(Activity activity) {
        for (OfferProvider provider : providers.values()) {
            provider.init(activity);
        }
    }

    /**
     * Throws IllegalStateException if no provider is registered for the network.
     */
    public OfferProvider getProvider(AdNetwork network) {
        OfferProvider provider = providers.get(network);
        if (provider == null) {
            throw new IllegalStateException("No offer provider registered for " + network);
        }
        return provider;
    }

    public void setRewardCallback(RewardCallback rewardCallback) {
        this.rewardCallback = rewardCallback;
    }

    /**
     * Null until a callback is set; rewards reported before that are dropped by the provider.
     */
    public RewardCallback getRewardCallback() {
        return rewardCallback;
    }

    public void start(Activity activity) {
        for (OfferProvider provider : providers.values()) {
            provider.start(activity);
        }
    }

    public void stop(Activity activity) {
        for (OfferProvider provider : providers.values()) {
            provider.stop(activity);
        }
    }

    public void pause() {
        for (OfferProvider provider : providers.values()) {
            provider.pause();
        }
    }

    public void resume(Activity activity) {
        for (OfferProvider provider : providers.values()) {
            provider.resume(activity);
        }
    }
}
