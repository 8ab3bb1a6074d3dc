/*
 * Base screen for rewarded offers. After injection it registers itself through RewardListener as
 * the offer manager's reward callback, so offer completions arrive in grantReward, which pays
 * coins, grants a spin or asks whether to double. Lifecycle callbacks forward start, resume, pause
 * and stop to the offer manager, and resume, pause and destroy to the ad loader. showRewardAd
 * stores the coins to double and shows a video, trying Vungle first and AdColony only when
 * Vungle's show returns false.
 */
package com.norvivel.cash.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.norvivel.cash.R;
import com.norvivel.cash.core.EarnCashApplication;
import com.norvivel.cash.core.manager.AnalyticsTracker;
import com.norvivel.cash.core.manager.OfferManager;
import com.norvivel.cash.core.manager.offer.MyOffersProvider;
import com.norvivel.cash.core.manager.offer.OfferProvider;

import javax.inject.Inject;

public abstract class RewardActivity extends BaseActivity {
    @Inject OfferManager offerManager;
    @Inject AnalyticsTracker analyticsTracker;

    @Override
    protected void onDestroy() {
        adLoader.destroy();

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        offerManager.pause();
        adLoader.pause();

        super.onPause();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate and before the callback is set, because offerManager
        // is an injected field and is still null before this line.
        EarnCashApplication.getComponent().inject(this);

        offerManager.setRewardCallback(RewardListener.create(this));
    }

    final void showRewardAd(int coins, DialogInterface dialog, int which) {
        // The coins are stored before the video plays, and grantReward later reads them back
        // through getDoubleRewardCoins.
        userPreferences.setDoubleRewardCoins(coins);

        if (!offerManager.getProvider(OfferManager.AdNetwork.VUNGLE).show(this)) {
            offerManager.getProvider(OfferManager.AdNetwork.ADCOLONY).show(this);
        }
    }

    /**
     * Rewards of zero or less are ignored. A pending double pays the stored coins times two, not
     * coins, and clears them so it is paid once; for example, 30 stored pays 60.
     */
    void grantReward(int coins, final OfferProvider provider) {
        if (coins > 0) {
            if (userPreferences.isDoubleReward()) {
                analyticsTracker.addCoins(this, userPreferences.getDoubleRewardCoins() * 2);
                userPreferences.setDoubleRewardCoins(0);
            } else {
                // Coins from a MyOffersProvider are not added on this path; a choice dialog is
                // shown instead, and the amount is passed to both button handlers.
                if (provider instanceof MyOffersProvider) {
                    dialogHelper.showChoiceDialog(this, R.string.alert_lets_double,
                            getString(R.string.alert_double_content, coins),
                            R.string.alert_cancel,
                            R.string.alert_x2,
                            DialogButtonRelay.create(this, coins),
                            DialogButtonAltRelay.create(this, coins));
                } else if (userPreferences.isSpinReward()) {
                    // A spin reward sets attempts to exactly 1 rather than adding one, and clears
                    // the flag so later rewards skip this branch.
                    userPreferences.setSpinAttempts(1);
                    userPreferences.setSpinReward(false);
                    Toast.makeText(this, R.string.msg_earned_one_spin, Toast.LENGTH_LONG).show();
                } else {
                    analyticsTracker.addCoins(this, coins);
                }

                Log.d("REWARD", "change");
            }
        }
    }

    /**
     * Matches the dialog click signature; it adds the coins as offered and closes the dialog.
     */
    final void onCollectClick(int coins, DialogInterface dialog, int which) {
        analyticsTracker.addCoins(this, coins);
        dialog.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();

        adLoader.resume();

        offerManager.resume(this);
        analyticsTracker.track(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        offerManager.start(this);
    }

    @Override
    protected void onStop() {
        offerManager.stop(this);
        super.onStop();
    }
}
