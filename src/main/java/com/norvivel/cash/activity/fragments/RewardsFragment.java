/*
 * Reward catalogue fragment that lists gift cards. buildGiftCards builds the list from five
 * parallel arrays of fourteen entries each. onCreateView binds the views through ButterKnife and
 * shows the list in a vertical RecyclerView through a GiftCardAdapter. The list is rebuilt each
 * time the view is created.
 */
package com.norvivel.cash.activity.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvivel.cash.R;
import com.norvivel.cash.core.adapter.GiftCardAdapter;
import com.norvivel.cash.core.data.GiftCard;

import java.util.ArrayList;
import java.util.List;

public class RewardsFragment extends BaseFragment {

    @BindView(R.id.recycler_view_rewards)
    RecyclerView mRewardsRecyclerView;

    private List<GiftCard> buildGiftCards() {
        // Entry i of types, icons, titles, prices and points together describe one card. For
        // example, index 5 is Google Play with ico_g_play, "5$" and 3000 points. Editing one array
        // without the others misaligns cards.
        GiftCard.Type[] types = new GiftCard.Type[]{GiftCard.Type.AMAZON, GiftCard.Type.AMAZON, GiftCard.Type.AMAZON,
            GiftCard.Type.ITUNES, GiftCard.Type.ITUNES, GiftCard.Type.GOOGLE_PLAY,
            GiftCard.Type.GOOGLE_PLAY, GiftCard.Type.GOOGLE_PLAY,
            GiftCard.Type.PAY_PAL, GiftCard.Type.PAY_PAL, GiftCard.Type.EBAY,
            GiftCard.Type.EBAY, GiftCard.Type.XBOX, GiftCard.Type.PSN};

        int[] icons = new int[]{R.drawable.ico_amazon, R.drawable.ico_amazon, R.drawable.ico_amazon,
            R.drawable.ico_itunes, R.drawable.ico_itunes, R.drawable.ico_g_play,
            R.drawable.ico_g_play, R.drawable.ico_g_play,
            R.drawable.ico_paypal, R.drawable.ico_paypal, R.drawable.ico_ebay,
            R.drawable.ico_ebay, R.drawable.ico_xbox, R.drawable.ico_sps};

        int[] titles = new int[]{R.string.title_amazon, R.string.title_amazon, R.string.title_amazon,
            R.string.title_itunes, R.string.title_itunes, R.string.title_google_play_short,
            R.string.title_google_play_short, R.string.title_google_play_short,
            R.string.title_paypal, R.string.title_paypal, R.string.title_ebay,
            R.string.title_ebay, R.string.title_xbox, R.string.title_psn};

        String[] prices = new String[]{"10$", "20$", "50$", "10$", "20$", "5$",
            "10$", "15$", "5$", "15$", "10$", "50$", "50$", "50$"};
        int[] points = new int[]{5000, 9000, 20000, 5000, 9000, 3000,
            5000, 7500, 3000, 7500, 5000, 20000, 20000, 20000};

        List<GiftCard> giftCards = new ArrayList<GiftCard>();
        // The loop is bounded by types.length. Any array shorter than types throws
        // ArrayIndexOutOfBoundsException, and extra entries in the others are ignored.
        for (int i = 0; i < types.length; i++) {
            giftCards.add(new GiftCard(types[i], icons[i], titles[i], prices[i], points[i]));
        }
        return giftCards;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rewards, container, false);
        unbinder = ButterKnife.bind(this, view);
        List<GiftCard> giftCards = buildGiftCards();
        // Logs the card count, fourteen with the arrays as written.
        Log.d("GiftCard", "onCreateView: " + giftCards.size());
        // The layout manager is set before the adapter so the RecyclerView can lay out items as
        // soon as data arrives.
        mRewardsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRewardsRecyclerView.setAdapter(new GiftCardAdapter(getActivity(), giftCards));
        return view;
    }
}
