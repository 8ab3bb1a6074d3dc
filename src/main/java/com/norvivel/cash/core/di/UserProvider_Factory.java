/*
 * Supplies EarnRepository by calling AppModule.provideUserStore on every get(), with no caching.
 * Each request therefore gets a new EarnRepository, and a null result throws NullPointerException.
 */
package com.norvivel.cash.core.di;

import com.norvivel.cash.core.manager.EarnRepository;

import dagger.internal.Factory;

public final class UserProvider_Factory implements Factory {
    private final AppModule module;

    public UserProvider_Factory(AppModule module) {
        // Checked only with assertions enabled; otherwise a null module fails at the first get().
        assert module != null;
        this.module = module;
    }

    public static Factory<EarnRepository> create(AppModule module) {
        return new UserProvider_Factory(module);
    }

    public EarnRepository provideUserStore() {
        EarnRepository provided = module.provideUserStore();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    @Override
    public Object get() {
        return provideUserStore();
    }
}
