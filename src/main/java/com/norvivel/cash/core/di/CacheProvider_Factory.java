/*
 * Supplies AdLoader to the component by calling AppModule.provideCache on every get(), with no
 * caching. Each request gets a newly built AdLoader, and a null result throws
 * NullPointerException.
 */
package com.norvivel.cash.core.di;

import com.norvivel.cash.core.manager.ads.AdLoader;

import dagger.internal.Factory;

public final class CacheProvider_Factory implements Factory {
    private final AppModule module;

    public CacheProvider_Factory(AppModule module) {
        // Checked only when assertions are enabled; otherwise a null module fails at the first
        // get().
        assert module != null;
        this.module = module;
    }

    public static Factory<AdLoader> create(AppModule module) {
        return new CacheProvider_Factory(module);
    }

    public AdLoader provideCache() {
        AdLoader provided = module.provideCache();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    @Override
    public Object get() {
        return provideCache();
    }
}
