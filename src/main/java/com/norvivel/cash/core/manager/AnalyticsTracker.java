package com.norvivel.cash.core.manager;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvivel.cash.R;
import com.norvivel.cash.core.EarnCashApplication;

import javax.inject.Inject;

/**
 * Keeps the user's coin balance and shows it in the toolbar's coin counter.
 */
public class AnalyticsTracker {
    private static AnalyticsTracker instance;

    @Inject
    EarnRepository earnRepository;
    @Inject
    AppSession appSession;

    // The application the shared instance was made for; a new application gets a new instance.
    private final Context appContext;

    private AnalyticsTracker(Context appContext) {
        this.appContext = appContext;
    }

    public static synchronized AnalyticsTracker getInstance(Context context) {
        Context appContext = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        if (instance == null || instance.appContext != appContext) {
            AnalyticsTracker tracker = new AnalyticsTracker(appContext);
            EarnCashApplication.getComponent().inject(tracker);
            instance = tracker;
        }
        return instance;
    }

    public int getUserCoins() {
        return earnRepository.getUserCoins();
    }

    public void addCoins(Context context, int coins) {
        updateCoins(context, getUserCoins() + coins, AppSession.Direction.BOTTOM_TO_TOP);
    }

    public void spendCoins(Context context, int coins) {
        updateCoins(context, getUserCoins() - coins, AppSession.Direction.TOP_TO_BOTTOM);
    }

    /**
     * Writes the balance into the activity's coin counter, if its layout has one.
     */
    public void track(Activity activity) {
        TextView coinsText = findCoinsText(activity);
        if (coinsText != null) {
            coinsText.setText(String.valueOf(getUserCoins()));
        }
    }

    /**
     * Fills this tracker's fields again, then shows the balance. A missing component throws
     * NullPointerException.
     */
    public void inject(Activity activity) {
        EarnCashApplication.getComponent().inject(this);
        track(activity);
    }

    private void updateCoins(Context context, int balance, AppSession.Direction direction) {
        earnRepository.setUserCoins(balance);
        if (context instanceof Activity) {
            TextView coinsText = findCoinsText((Activity) context);
            if (coinsText != null) {
                appSession.animateText(coinsText, String.valueOf(balance), direction);
            }
        }
    }

    private static TextView findCoinsText(Activity activity) {
        View view = activity.findViewById(R.id.text_coins_count);
        return view instanceof TextView ? (TextView) view : null;
    }
}
