/*
 * Supplies AppSession to the component by calling AppModule.provideAdapterData on every get(),
 * without caching. Each request therefore receives a new AppSession, and a null result becomes a
 * NullPointerException.
 */
package com.norvivel.cash.core.di;

import com.norvivel.cash.core.manager.AppSession;

import dagger.internal.Factory;

public final class AdapterProvider_Factory implements Factory {
    private final AppModule module;

    public AdapterProvider_Factory(AppModule module) {
        // The assert only runs with assertions enabled; otherwise a null module fails on the first
        // get().
        assert module != null;
        this.module = module;
    }

    public static Factory<AppSession> create(AppModule module) {
        return new AdapterProvider_Factory(module);
    }

    public AppSession provideAdapterData() {
        AppSession provided = module.provideAdapterData();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    @Override
    public Object get() {
        return provideAdapterData();
    }
}
