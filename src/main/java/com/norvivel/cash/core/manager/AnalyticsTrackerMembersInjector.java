/*
 * Sets AnalyticsTracker's two @Inject fields from the providers given to create; there is no
 * parent injector because AnalyticsTracker extends no other class.
 */
package com.norvivel.cash.core.manager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills AnalyticsTracker's injected fields from their providers.
 */
public final class AnalyticsTrackerMembersInjector implements MembersInjector<AnalyticsTracker> {
    private final Provider<EarnRepository> earnRepositoryProvider;
    private final Provider<AppSession> appSessionProvider;

    public AnalyticsTrackerMembersInjector(
            Provider<EarnRepository> earnRepositoryProvider,
            Provider<AppSession> appSessionProvider) {
        assert earnRepositoryProvider != null;
        this.earnRepositoryProvider = earnRepositoryProvider;
        assert appSessionProvider != null;
        this.appSessionProvider = appSessionProvider;
    }

    /**
     * Factory taking the constructor's arguments in the same order.
     */
    public static MembersInjector<AnalyticsTracker> create(
            Provider<EarnRepository> earnRepositoryProvider,
            Provider<AppSession> appSessionProvider) {
        return new AnalyticsTrackerMembersInjector(earnRepositoryProvider, appSessionProvider);
    }

    /**
     * The fields are overwritten on every call, so injecting an existing tracker again, as
     * AnalyticsTracker.inject(Activity) does, swaps in whatever the providers return now.
     */
    @Override
    public void injectMembers(AnalyticsTracker instance) {
        // A null instance fails fast instead of being half-injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.earnRepository = earnRepositoryProvider.get();
        instance.appSession = appSessionProvider.get();
    }
}
