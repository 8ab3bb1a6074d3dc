/*
 * Declares the injection entry points: each inject method fills the injectable members of the
 * given activity, fragment or tracker from AppModule's objects. DaggerAppComponent builds the
 * implementation from an AppModule.
 */
package com.norvivel.cash.core.di;

import com.norvivel.cash.activity.BaseActivity;
import com.norvivel.cash.activity.RewardActivity;
import com.norvivel.cash.activity.StartActivity;
import com.norvivel.cash.activity.fragments.BaseFragment;
import com.norvivel.cash.core.manager.AnalyticsTracker;

import dagger.Component;

@Component
public interface AppComponent {
    void inject(BaseActivity baseActivity);
    void inject(StartActivity startActivity);
    void inject(RewardActivity rewardActivity);
    void inject(BaseFragment baseFragment);
    void inject(AnalyticsTracker analyticsTracker);
}
