/*
 * Builds the app's managers from one Context kept since construction. Each factory calls its
 * method again on every request, so EarnRepository, AdManager, AppSession and AdLoader are created
 * new each time. AnalyticsTracker comes from its getInstance, and OfferManager is always the same
 * INSTANCE.
 */
package com.norvivel.cash.core.di;

import android.content.Context;

import com.norvivel.cash.core.manager.AppSession;
import com.norvivel.cash.core.manager.AdManager;
import com.norvivel.cash.core.manager.AnalyticsTracker;
import com.norvivel.cash.core.manager.EarnRepository;
import com.norvivel.cash.core.manager.OfferManager;
import com.norvivel.cash.core.manager.ads.AdLoader;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {

    /**
     * The same Context is passed to every manager this module builds.
     */
    private Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    @Provides
    EarnRepository provideUserStore() {
        return new EarnRepository(context);
    }

    @Provides
    AdManager provideWallet() {
        return new AdManager(context);
    }

    @Provides
    AnalyticsTracker providePrefs() {
        return AnalyticsTracker.getInstance(context);
    }

    @Provides
    OfferManager provideStatusStore() {
        return OfferManager.INSTANCE;
    }

    @Provides
    AppSession provideAdapterData() {
        return new AppSession(context);
    }

    @Provides
    AdLoader provideCache() {
        return new AdLoader(context);
    }
}
