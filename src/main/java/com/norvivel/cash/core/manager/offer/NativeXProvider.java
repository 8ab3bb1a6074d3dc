package com.norvivel.cash.core.manager.offer;

import android.app.Activity;

import com.nativex.sdk.NativeX;

/**
 * Offer wall. Its session is opened once in init and needs no other lifecycle calls.
 */
public class NativeXProvider extends OfferProvider {
    /** Coins one completed offer pays. */
    public static final int OFFER_COINS = 50;

    private NativeX nativeX;

    @Override
    public void init(Activity activity) {
        nativeX = new NativeX(OFFER_COINS);
        nativeX.setCurrencyListener(this::reward);
    }

    @Override
    public boolean show(Activity activity) {
        return nativeX != null && nativeX.showOfferWall(activity);
    }
}
