/*
 * Supplies AnalyticsTracker by calling AppModule.providePrefs on each get(). That method returns
 * AnalyticsTracker.getInstance for the module's Context, and a null result throws
 * NullPointerException.
 */
package com.norvivel.cash.core.di;

import com.norvivel.cash.core.manager.AnalyticsTracker;

import dagger.internal.Factory;

public final class PrefsProvider_Factory implements Factory {
    private final AppModule module;

    public PrefsProvider_Factory(AppModule module) {
        // Checked only with assertions enabled; otherwise a null module fails at the first get().
        assert module != null;
        this.module = module;
    }

    public static Factory<AnalyticsTracker> create(AppModule module) {
        return new PrefsProvider_Factory(module);
    }

    public AnalyticsTracker providePrefs() {
        AnalyticsTracker provided = module.providePrefs();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    @Override
    public Object get() {
        return providePrefs();
    }
}
