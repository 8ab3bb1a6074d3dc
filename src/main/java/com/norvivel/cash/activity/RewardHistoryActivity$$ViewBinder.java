/*
 * Binds the reward history screen's list to a RewardHistoryActivity after the base activity
 * binding. The constructor runs the base binding, then finds the required recycler view and stores
 * it in the activity. unbind runs the base unbind and clears that field.
 */
package com.norvivel.cash.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvivel.cash.R;

public class RewardHistoryActivity$$ViewBinder<T extends RewardHistoryActivity>
        extends BaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new RewardHistoryActivity$$ViewBinder.RewardHistoryBinder<>(target, finder, source);
    }

    protected static class RewardHistoryBinder<T extends RewardHistoryActivity>
            extends BaseActivity$$ViewBinder.BaseActivityBinding<T> {
        protected RewardHistoryBinder(T target, Finder finder, Object source) {
            super(target, finder, source);
            // Fails with the quoted field name in its message if the layout lacks this id.
            target.rewardsHistoryRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view_rewards_history, "field 'rewardsHistoryRecyclerView'", RecyclerView.class);
        }

        @Override
        public void unbind() {
            // Captured before super.unbind() runs, so the field can be cleared through this local.
            T target = this.target;

            super.unbind();

            target.rewardsHistoryRecyclerView = null;
        }
    }
}
