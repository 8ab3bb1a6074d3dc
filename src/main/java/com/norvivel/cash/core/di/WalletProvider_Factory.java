/*
 * Supplies AdManager by calling AppModule.provideWallet on every get(), without caching. Each
 * request gets a new AdManager, and a null result throws NullPointerException.
 */
package com.norvivel.cash.core.di;

import com.norvivel.cash.core.manager.AdManager;

import dagger.internal.Factory;

public final class WalletProvider_Factory implements Factory {
    private final AppModule module;

    public WalletProvider_Factory(AppModule module) {
        // Checked only with assertions enabled; otherwise a null module fails at the first get().
        assert module != null;
        this.module = module;
    }

    public static Factory<AdManager> create(AppModule module) {
        return new WalletProvider_Factory(module);
    }

    public AdManager provideWallet() {
        AdManager provided = module.provideWallet();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    @Override
    public Object get() {
        return provideWallet();
    }
}
