// Stand-in for the MyOffers offer wall SDK, which is not available here. It shows no wall: an
// opened wall completes one offer at once and reports the coins the app configured for it.
package com.myoffers.sdk;

import android.app.Activity;

/**
 * Offer wall that opens only while at least one activity is started.
 */
public final class MyOffers {

    /** Told when an offer has been completed. */
    public interface OfferListener {
        void onOfferCompleted(int coins);
    }

    private final int offerCoins;
    private OfferListener listener;
    private int startedActivities;

    /**
     * offerCoins is what each completed offer pays, since no server reports an amount here.
     */
    public MyOffers(int offerCoins) {
        this.offerCoins = offerCoins;
    }

    public void setOfferListener(OfferListener listener) {
        this.listener = listener;
    }

    public void onStart() {
        startedActivities++;
    }

    public void onStop() {
        if (startedActivities > 0) {
            startedActivities--;
        }
    }

    /**
     * Returns false while no activity is started. Otherwise the offer completes before this returns.
     */
    public boolean showOfferWall(Activity activity) {
        if (startedActivities == 0) {
            return false;
        }
        if (listener != null) {
            listener.onOfferCompleted(offerCoins);
        }
        return true;
    }
}
