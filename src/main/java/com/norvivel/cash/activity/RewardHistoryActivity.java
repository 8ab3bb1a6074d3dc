/*
 * Lists the saved reward history entries, such as those stored when a gift card is redeemed.
 * onCreate binds the views and sets the toolbar title. It then reads every RewardHistoryEntry from
 * the default Realm, copies them into plain objects and hands them to a RewardHistoryAdapter shown
 * in a vertical list.
 */
package com.norvivel.cash.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvivel.cash.R;
import com.norvivel.cash.core.adapter.RewardHistoryAdapter;
import com.norvivel.cash.core.data.RewardHistoryEntry;

import io.realm.Realm;

import java.util.List;

public class RewardHistoryActivity extends BaseActivity {

	@BindView(R.id.recycler_view_rewards_history)
	RecyclerView rewardsHistoryRecyclerView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reward_history);
		ButterKnife.bind(this);

		setupToolbar(R.string.title_reward_history, false);

		Realm.init(this);
		Realm realm = Realm.getDefaultInstance();

		// All stored history entries, copied out of the database
		List rewardsHistoryList = realm.copyFromRealm(realm.where(RewardHistoryEntry.class).findAll());
		// Closing the Realm here works because copyFromRealm detached the entries, so the adapter
		// can still read them afterwards.
		realm.close();
		// LinearLayoutManager built with only a context lays the entries out in a vertical list.
		rewardsHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		rewardsHistoryRecyclerView.setAdapter(new RewardHistoryAdapter(rewardsHistoryList));
	}
}
