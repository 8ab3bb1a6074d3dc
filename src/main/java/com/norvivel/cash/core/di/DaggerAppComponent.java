/*
 * Implements AppComponent by wiring AppModule's provider methods into a members injector for each
 * injectable class. The Builder requires an AppModule. build() hands it to initialize, which wraps
 * each module method in a factory and passes those factories to the injectors. Each inject call
 * goes to the matching injector, which pulls values from the factories at that moment. No factory
 * caches, so every injection gets whatever its module method returns then. The module instance is
 * the only state the wiring shares, and the wiring does not change after construction.
 */
package com.norvivel.cash.core.di;

import com.norvivel.cash.activity.ActivityMembersInjector;
import com.norvivel.cash.activity.BaseActivity;
import com.norvivel.cash.activity.BaseActivityInjector;
import com.norvivel.cash.activity.RewardActivity;
import com.norvivel.cash.activity.RouletteWheelActivity;
import com.norvivel.cash.activity.StartActivity;
import com.norvivel.cash.activity.StartActivityMembersInjector;
import com.norvivel.cash.activity.fragments.BaseFragment;
import com.norvivel.cash.activity.fragments.BaseFragmentMembersInjector;
import com.norvivel.cash.activity.fragments.TasksFragment;
import com.norvivel.cash.core.manager.AnalyticsTracker;
import com.norvivel.cash.core.manager.AnalyticsTrackerMembersInjector;
import com.norvivel.cash.core.manager.AppSession;
import com.norvivel.cash.core.manager.AdManager;
import com.norvivel.cash.core.manager.EarnRepository;
import com.norvivel.cash.core.manager.OfferManager;
import com.norvivel.cash.core.manager.ads.AdLoader;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
    private MembersInjector<BaseActivity> baseActivityMembersInjector;
    private MembersInjector<StartActivity> startActivityMembersInjector;
    private MembersInjector<RewardActivity> rewardActivityMembersInjector;
    private MembersInjector<BaseFragment> baseFragmentMembersInjector;
    private MembersInjector<AnalyticsTracker> analyticsTrackerMembersInjector;
    private Provider<EarnRepository> earnRepositoryProvider;
    private Provider<AdManager> adManagerProvider;
    private Provider<AnalyticsTracker> analyticsTrackerProvider;
    private Provider<OfferManager> offerManagerProvider;
    private Provider<AppSession> appSessionProvider;
    private Provider<AdLoader> adLoaderProvider;
    private MembersInjector<TasksFragment> tasksFragmentMembersInjector;
    private MembersInjector<RouletteWheelActivity> rouletteWheelActivityMembersInjector;

    /**
     * Private, so instances come only from Builder.build, which has already checked that a module
     * was set.
     */
    private DaggerAppComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: a factory must be assigned before any injector that takes it, and
     * baseActivityMembersInjector must be assigned before rewardActivityMembersInjector wraps it.
     * Otherwise an injector would capture null.
     */
    private void initialize(final Builder builder) {
        this.earnRepositoryProvider = UserProvider_Factory.create(builder.mainModule);
        this.adManagerProvider = WalletProvider_Factory.create(builder.mainModule);
        this.analyticsTrackerProvider = PrefsProvider_Factory.create(builder.mainModule);
        // MembersInjectors.noOp() is an injector that does nothing, passed in the first slot.
        // StartActivity is given EarnRepository, AdManager and AnalyticsTracker.
        this.startActivityMembersInjector =
                StartActivityMembersInjector.create(
                        MembersInjectors.noOp(),
                        this.earnRepositoryProvider,
                        this.adManagerProvider,
                        this.analyticsTrackerProvider);
        this.offerManagerProvider = ConfigProvider_Factory.create(builder.mainModule);
        this.appSessionProvider = AdapterProvider_Factory.create(builder.mainModule);
        this.adLoaderProvider = CacheProvider_Factory.create(builder.mainModule);
        this.baseFragmentMembersInjector =
                BaseFragmentMembersInjector.create(
                        MembersInjectors.noOp(),
                        this.earnRepositoryProvider,
                        this.offerManagerProvider,
                        this.appSessionProvider,
                        this.adManagerProvider,
                        this.analyticsTrackerProvider,
                        this.adLoaderProvider);
        // TasksFragment reuses the BaseFragment injector unchanged, so it receives exactly the
        // BaseFragment wiring.
        this.tasksFragmentMembersInjector =
                MembersInjectors.delegatingTo(baseFragmentMembersInjector);

        this.baseActivityMembersInjector =
                BaseActivityInjector.create(
                        MembersInjectors.noOp(),
                        this.earnRepositoryProvider,
                        this.appSessionProvider,
                        this.adManagerProvider,
                        this.analyticsTrackerProvider,
                        this.adLoaderProvider);
        // Wraps the BaseActivity injector and adds OfferManager and AnalyticsTracker for
        // RewardActivity.
        this.rewardActivityMembersInjector =
                ActivityMembersInjector.create(
                        this.baseActivityMembersInjector,
                        this.offerManagerProvider,
                        this.analyticsTrackerProvider);
        // RouletteWheelActivity gets the same injection as RewardActivity.
        this.rouletteWheelActivityMembersInjector =
                MembersInjectors.delegatingTo(this.rewardActivityMembersInjector);
        // AnalyticsTracker is itself injected with EarnRepository and AppSession, while other
        // classes receive it through analyticsTrackerProvider.
        this.analyticsTrackerMembersInjector =
                AnalyticsTrackerMembersInjector.create(
                        this.earnRepositoryProvider,
                        this.appSessionProvider);
    }

    /**
     * Values are pulled from the factories at injection time, so two injected activities receive
     * separate EarnRepository and AppSession objects.
     */
    @Override
    public void inject(BaseActivity baseActivity) {
        baseActivityMembersInjector.injectMembers(baseActivity);
    }

    @Override
    public void inject(StartActivity startActivity) {
        startActivityMembersInjector.injectMembers(startActivity);
    }

    @Override
    public void inject(RewardActivity rewardActivity) {
        rewardActivityMembersInjector.injectMembers(rewardActivity);
    }

    @Override
    public void inject(BaseFragment baseFragment) {
        baseFragmentMembersInjector.injectMembers(baseFragment);
    }

    @Override
    public void inject(AnalyticsTracker analyticsTracker) {
        analyticsTrackerMembersInjector.injectMembers(analyticsTracker);
    }

    /**
     * Collects the one required module. appModule rejects null immediately and build rejects a
     * module that was never set, so initialize never sees a null mainModule.
     */
    public static final class Builder {
        private AppModule mainModule;

        private Builder() {}

        public AppComponent build() {
            if (mainModule == null) {
                throw new IllegalStateException("mainModule must be set");
            }
            return new DaggerAppComponent(this);
        }

        public Builder appModule(AppModule appModule) {
            if (appModule == null) {
                throw new NullPointerException("mainModule");
            }
            this.mainModule = appModule;
            return this;
        }
    }
}
