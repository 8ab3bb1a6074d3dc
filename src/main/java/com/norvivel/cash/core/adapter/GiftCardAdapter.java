/*
 * Shows a list of gift cards in a RecyclerView, with one item_reward row per card, and opens a
 * redeem screen when a row is tapped. onCreateViewHolder and onBindViewHolder pass straight to
 * inflateViewHolder and bindGiftCard. Binding fills the row and attaches a GiftCardClickListener,
 * which calls back into redeemGiftCard with the bound position. The adapter reads the caller's
 * list on every call, so any change to that list shows only after RecyclerView is told about it.
 */
package com.norvivel.cash.core.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvivel.cash.R;
import com.norvivel.cash.core.data.GiftCard;

import java.util.List;

public class GiftCardAdapter extends RecyclerView.Adapter {

    private List<GiftCard> giftCards;
    /**
     * Used for resources and to start the redeem screen; redeemGiftCard casts it to Activity, so
     * it must be one.
     */
    private Context context;

    public GiftCardAdapter(Context context, List<GiftCard> giftCards) {
        this.context = context;
        this.giftCards = giftCards;
    }

    /**
     * Starts the activity whose action is the activity_redeem_gift_card string and passes the card
     * at position as the "gift_card" extra. It then finishes the hosting activity, so going back
     * from the redeem screen does not return to this list.
     */
    void redeemGiftCard(int position, View view) {
        Intent gcIntent = new Intent(context.getString(R.string.activity_redeem_gift_card));
        gcIntent.putExtra("gift_card", giftCards.get(position));

        context.startActivity(gcIntent);
        ((Activity)context).finish();
    }

    /**
     * Holds the row's views, looked up once at inflation, so binding a recycled row needs no
     * findViewById calls.
     */
    public static class GiftCardViewHolder extends RecyclerView.ViewHolder {
        ImageView logoView;
        TextView nameView;
        TextView valueView;
        TextView priceView;
        LinearLayout nameLayout;

        public GiftCardViewHolder(View itemView) {
            super(itemView);
            logoView = (ImageView) itemView.findViewById(R.id.image_gift_logo);
            nameView = (TextView) itemView.findViewById(R.id.text_gift_name);
            valueView = (TextView) itemView.findViewById(R.id.text_gift_value);
            priceView = (TextView) itemView.findViewById(R.id.text_gift_price);
            nameLayout = (LinearLayout) itemView.findViewById(R.id.item_name_layout);
        }
    }

    @Override
    public int getItemCount() {
        return giftCards.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int viewType) {
        return inflateViewHolder(viewgroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int i) {
        // The cast holds because inflateViewHolder is the only source of holders for this adapter.
        bindGiftCard((GiftCardViewHolder)viewholder, i);
    }

    public void bindGiftCard(final GiftCardViewHolder holder, final int position) {
        // Google Play cards get a small left margin on the name layout
        if (giftCards.get(position).getType() == GiftCard.Type.GOOGLE_PLAY) {
            // Only the left margin changes, set to the small_padding dimension cut to whole pixels
            // by the int cast; for example, 8.75px becomes 8.
            RelativeLayout.LayoutParams nameParams = (RelativeLayout.LayoutParams) holder.nameLayout.getLayoutParams();

            int marginPadding = (int) context.getResources().getDimension(R.dimen.small_padding);
            nameParams.setMargins(marginPadding, 0, 0, 0);
            holder.nameLayout.setLayoutParams(nameParams);
        }

        holder.logoView.setImageResource(giftCards.get(position).getLogoRes());
        holder.nameView.setText(giftCards.get(position).getNameRes());
        holder.valueView.setText(giftCards.get(position).getValue());
        // String.valueOf turns the price into text, so 500 displays as "500"; an int passed
        // straight to setText would be read as a resource id.
        String price = String.valueOf(giftCards.get(position).getPrice());
        holder.priceView.setText(price);

        // The listener keeps the position from this bind. When the row is rebound, this line runs
        // again and replaces the listener.
        holder.itemView.setOnClickListener(GiftCardClickListener.create(this, position));
    }

    /**
     * Inflates with attachToRoot false so RecyclerView can attach the row itself. Every view type
     * gets the same layout.
     */
    public GiftCardViewHolder inflateViewHolder(ViewGroup viewgroup, int i) {
        View itemView = LayoutInflater.from(viewgroup.getContext())
                .inflate(R.layout.item_reward, viewgroup, false);
        GiftCardViewHolder holder = new GiftCardViewHolder(itemView);

        return holder;
    }

}
