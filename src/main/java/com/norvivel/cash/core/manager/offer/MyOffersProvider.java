package com.norvivel.cash.core.manager.offer;

import android.app.Activity;

import com.myoffers.sdk.MyOffers;

/**
 * Offer wall. The wall opens only while an activity is started, so start and stop reach the SDK.
 * RewardActivity lets the user collect an offer's coins or watch a video to double them.
 */
public class MyOffersProvider extends OfferProvider {
    /** Coins one completed offer pays. */
    public static final int OFFER_COINS = 30;

    private MyOffers myOffers;

    @Override
    public void init(Activity activity) {
        myOffers = new MyOffers(OFFER_COINS);
        myOffers.setOfferListener(this::reward);
    }

    @Override
    public boolean show(Activity activity) {
        return myOffers != null && myOffers.showOfferWall(activity);
    }

    @Override
    public void start(Activity activity) {
        if (myOffers != null) {
            myOffers.onStart();
        }
    }

    @Override
    public void stop(Activity activity) {
        if (myOffers != null) {
            myOffers.onStop();
        }
    }
}
