package com.norvivel.cash.core;

import android.app.Application;

import com.norvivel.cash.core.di.AppComponent;
import com.norvivel.cash.core.di.AppModule;
import com.norvivel.cash.core.di.DaggerAppComponent;

/**
 * The application: builds the dependency component once, which every screen injects from.
 */
public class EarnCashApplication extends Application {

    private static AppComponent component;

    public static AppComponent getComponent() {
        return component;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        component = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
    }
}
