/*
 * Handles a click on one gift card row. It holds the adapter and the row position fixed at bind
 * time, and on click asks the adapter to redeem the card at that position.
 */
package com.norvivel.cash.core.adapter;

import android.view.View;

/**
 * Gift Card redeem
 */

final class GiftCardClickListener implements View.OnClickListener {
    private final GiftCardAdapter adapter;
    private final int position;

    private GiftCardClickListener(GiftCardAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(GiftCardAdapter adapter, int position) {
        return new GiftCardClickListener(adapter, position);
    }

    @Override
    public void onClick(View view) {
        adapter.redeemGiftCard(position, view);
    }
}
