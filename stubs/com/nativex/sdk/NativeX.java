// Stand-in for the NativeX offer wall SDK, which is not available here. It shows no wall: an
// opened wall redeems one offer's currency at once, in the amount the app configured for it.
package com.nativex.sdk;

import android.app.Activity;

/**
 * Offer wall session, open from construction on.
 */
public final class NativeX {

    /** Told when currency earned on the wall has been redeemed. */
    public interface CurrencyListener {
        void onCurrencyRedeemed(int amount);
    }

    private final int offerAmount;
    private CurrencyListener listener;

    /**
     * offerAmount is what each completed offer pays, since no server reports an amount here.
     */
    public NativeX(int offerAmount) {
        this.offerAmount = offerAmount;
    }

    public void setCurrencyListener(CurrencyListener listener) {
        this.listener = listener;
    }

    /**
     * Always shows. The offer's currency is redeemed before this returns.
     */
    public boolean showOfferWall(Activity activity) {
        if (listener != null) {
            listener.onCurrencyRedeemed(offerAmount);
        }
        return true;
    }
}
