package com.norvivel.cash.activity.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.norvivel.cash.R;
import com.norvivel.cash.core.manager.OfferManager;

/**
 * First tab of the main screen: ways to earn coins. The roulette and invite screens replace the
 * main screen, while videos and offer walls open on top of it.
 */
public class TasksFragment extends BaseFragment {

    /**
     * Starts the screen whose intent action is the given string resource, then closes the main
     * screen.
     */
    private void openScreen(int actionRes) {
        startActivity(new Intent(getString(actionRes)));
        getActivity().finish();
    }

    // AdColony is tried only if Vungle returns false.
    private void watchVideo() {
        if (!offerManager.getProvider(OfferManager.AdNetwork.VUNGLE).show(getActivity())
                && !offerManager.getProvider(OfferManager.AdNetwork.ADCOLONY).show(getActivity())) {
            showNoTasks();
        }
    }

    private void showOfferWall(OfferManager.AdNetwork network) {
        if (!offerManager.getProvider(network).show(getActivity())) {
            showNoTasks();
        }
    }

    private void showNoTasks() {
        Toast.makeText(getActivity(), R.string.msg_no_available_tasks, Toast.LENGTH_LONG).show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tasks, container, false);
        view.findViewById(R.id.button_task_roulette_wheel)
                .setOnClickListener(v -> openScreen(R.string.activity_roulette_wheel));
        view.findViewById(R.id.button_task_invite_friends)
                .setOnClickListener(v -> openScreen(R.string.activity_invite_friends));
        view.findViewById(R.id.button_task_watch_video)
                .setOnClickListener(v -> watchVideo());
        view.findViewById(R.id.button_task_offer_wall)
                .setOnClickListener(v -> showOfferWall(OfferManager.AdNetwork.MYOFFERS));
        view.findViewById(R.id.button_task_bonus_offers)
                .setOnClickListener(v -> showOfferWall(OfferManager.AdNetwork.NATIVEX));
        return view;
    }
}
