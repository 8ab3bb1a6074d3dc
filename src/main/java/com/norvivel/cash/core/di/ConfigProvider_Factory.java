/*
 * Supplies OfferManager by calling AppModule.provideStatusStore on each get(). That method returns
 * OfferManager.INSTANCE, so every request receives the same object, and a null result throws
 * NullPointerException.
 */
package com.norvivel.cash.core.di;

import com.norvivel.cash.core.manager.OfferManager;

import dagger.internal.Factory;

public final class ConfigProvider_Factory implements Factory {
    private final AppModule module;

    public ConfigProvider_Factory(AppModule module) {
        // Checked only with assertions enabled; otherwise a null module fails on the first get().
        assert module != null;
        this.module = module;
    }

    public static Factory<OfferManager> create(AppModule module) {
        return new ConfigProvider_Factory(module);
    }

    public OfferManager provideStatusStore() {
        OfferManager provided = module.provideStatusStore();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    @Override
    public Object get() {
        return provideStatusStore();
    }
}
