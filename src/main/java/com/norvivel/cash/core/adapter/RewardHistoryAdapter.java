/*
 * Displays reward history entries in a RecyclerView, with one item_history_reward row per entry
 * showing name, price and date. RecyclerView's create and bind calls pass straight to
 * inflateViewHolder and bindReward. Rows get no click handling. The adapter keeps the caller's
 * list and reads it on every call.
 */
package com.norvivel.cash.core.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvivel.cash.R;
import com.norvivel.cash.core.data.RewardHistoryEntry;

import java.util.List;

public class RewardHistoryAdapter extends RecyclerView.Adapter {
    private List<RewardHistoryEntry> history;

    /**
     * Holds a row's three text views, found once when the row is inflated.
     */
    public static class RewardHistoryViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView priceView;
        TextView dateView;

        public RewardHistoryViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.text_history_reward_name);
            priceView = (TextView) itemView.findViewById(R.id.text_history_reward_price);
            dateView = (TextView) itemView.findViewById(R.id.text_history_reward_date);
        }
    }

    public RewardHistoryAdapter(List<RewardHistoryEntry> history) {
        this.history = history;
    }

    @Override
    public int getItemCount() {
        return history.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i) {
        return inflateViewHolder(viewgroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int i) {
        // The cast holds because inflateViewHolder only ever creates RewardHistoryViewHolder.
        bindReward((RewardHistoryViewHolder)viewholder, i);
    }

    public void bindReward(final RewardHistoryViewHolder holder, final int position) {
        holder.nameView.setText(history.get(position).getName());
        // String.valueOf makes the price plain text, so 250 shows as "250"; an int passed directly
        // to setText would be taken as a resource id.
        holder.priceView.setText(String.valueOf(history.get(position).getPrice()));
        holder.dateView.setText(history.get(position).getDate());
    }

    /**
     * The row is not attached to the parent here, because RecyclerView attaches it. The view type
     * is not used, since every entry has the same layout.
     */
    public RewardHistoryViewHolder inflateViewHolder(ViewGroup viewgroup, int i) {
        View itemView = LayoutInflater.from(viewgroup.getContext())
                .inflate(R.layout.item_history_reward, viewgroup, false);
        RewardHistoryViewHolder holder = new RewardHistoryViewHolder(itemView);

        return holder;
    }
}
