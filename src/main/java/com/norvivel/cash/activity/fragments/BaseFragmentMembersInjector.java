/*
 * Sets the six @Inject fields of a BaseFragment. create builds the injector from a parent injector
 * for Fragment and one provider per field, and injectMembers later runs the parent injector before
 * assigning each field from its provider. The injector holds only these references, so one
 * instance can fill any number of fragments.
 */
package com.norvivel.cash.activity.fragments;

import android.support.v4.app.Fragment;

import com.norvivel.cash.core.manager.AdManager;
import com.norvivel.cash.core.manager.AnalyticsTracker;
import com.norvivel.cash.core.manager.AppSession;
import com.norvivel.cash.core.manager.EarnRepository;
import com.norvivel.cash.core.manager.OfferManager;
import com.norvivel.cash.core.manager.ads.AdLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills BaseFragment's injected fields from their providers. The parent's members are injected
 * first.
 */
public final class BaseFragmentMembersInjector implements MembersInjector<BaseFragment> {
    /**
     * Fills whatever Fragment itself declares for injection; it runs before this class's own
     * fields.
     */
    private final MembersInjector<Fragment> parentInjector;
    private final Provider<EarnRepository> appPreferencesProvider;
    private final Provider<OfferManager> offerManagerProvider;
    private final Provider<AppSession> appSessionProvider;
    /**
     * Fills the dialogHelper field, which holds an AdManager.
     */
    private final Provider<AdManager> dialogHelperProvider;
    /**
     * Fills the pointsHelper field, which holds an AnalyticsTracker.
     */
    private final Provider<AnalyticsTracker> pointsHelperProvider;
    private final Provider<AdLoader> adLoaderProvider;

    public BaseFragmentMembersInjector(
            MembersInjector<Fragment> parentInjector,
            Provider<EarnRepository> appPreferencesProvider,
            Provider<OfferManager> offerManagerProvider,
            Provider<AppSession> appSessionProvider,
            Provider<AdManager> dialogHelperProvider,
            Provider<AnalyticsTracker> pointsHelperProvider,
            Provider<AdLoader> adLoaderProvider) {
        // Java asserts run only when enabled, so these null checks usually don't fire.
        assert parentInjector != null;
        // Each reference is stored as given; with assertions off, a null provider surfaces only
        // when injectMembers calls it.
        this.parentInjector = parentInjector;
        assert appPreferencesProvider != null;
        this.appPreferencesProvider = appPreferencesProvider;
        assert offerManagerProvider != null;
        this.offerManagerProvider = offerManagerProvider;
        assert appSessionProvider != null;
        this.appSessionProvider = appSessionProvider;
        assert dialogHelperProvider != null;
        this.dialogHelperProvider = dialogHelperProvider;
        assert pointsHelperProvider != null;
        this.pointsHelperProvider = pointsHelperProvider;
        assert adLoaderProvider != null;
        this.adLoaderProvider = adLoaderProvider;
    }

    /**
     * Takes the same arguments as the constructor, in the same order, and adds nothing else.
     */
    public static MembersInjector<BaseFragment> create(
            MembersInjector<Fragment> parentInjector,
            Provider<EarnRepository> appPreferencesProvider,
            Provider<OfferManager> offerManagerProvider,
            Provider<AppSession> appSessionProvider,
            Provider<AdManager> dialogHelperProvider,
            Provider<AnalyticsTracker> pointsHelperProvider,
            Provider<AdLoader> adLoaderProvider) {
        return new BaseFragmentMembersInjector(parentInjector, appPreferencesProvider,
                offerManagerProvider, appSessionProvider, dialogHelperProvider,
                pointsHelperProvider, adLoaderProvider);
    }

    /**
     * Assigns the fields in declaration order, so a provider that throws part way leaves the later
     * fields unset.
     */
    @Override
    public void injectMembers(BaseFragment instance) {
        // A null instance fails fast instead of being half-injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The parent goes first so anything it sets is in place before BaseFragment's fields.
        parentInjector.injectMembers(instance);
        // Each call gets a value from its provider. Whether it is a shared instance depends on the
        // provider's scope.
        instance.appPreferences = appPreferencesProvider.get();
        instance.offerManager = offerManagerProvider.get();
        instance.appSession = appSessionProvider.get();
        instance.dialogHelper = dialogHelperProvider.get();
        instance.pointsHelper = pointsHelperProvider.get();
        instance.adLoader = adLoaderProvider.get();
    }
}
