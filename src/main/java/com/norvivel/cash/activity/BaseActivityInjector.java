/*
 * Fills the injected fields of a BaseActivity from six sources: the AppCompatActivity members
 * injector runs first, then each of five providers supplies one field. The providers are stored at
 * construction, either directly or through create, and each injectMembers call asks every provider
 * for a value with get. Whether the activity shares an instance with other objects depends on how
 * those providers were bound.
 */
package com.norvivel.cash.activity;

import android.support.v7.app.AppCompatActivity;

import com.norvivel.cash.core.manager.AdManager;
import com.norvivel.cash.core.manager.AnalyticsTracker;
import com.norvivel.cash.core.manager.AppSession;
import com.norvivel.cash.core.manager.EarnRepository;
import com.norvivel.cash.core.manager.ads.AdLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivityInjector implements MembersInjector<BaseActivity> {
  private final MembersInjector<AppCompatActivity> parentInjector;
  private final Provider<EarnRepository> userPreferencesProvider;
  private final Provider<AppSession> appSessionProvider;
  private final Provider<AdManager> dialogHelperProvider;
  private final Provider<AnalyticsTracker> pointsHelperProvider;
  private final Provider<AdLoader> adLoaderProvider;

  public BaseActivityInjector(
      MembersInjector<AppCompatActivity> parentInjector,
      Provider<EarnRepository> userPreferencesProvider,
      Provider<AppSession> appSessionProvider,
      Provider<AdManager> dialogHelperProvider,
      Provider<AnalyticsTracker> pointsHelperProvider,
      Provider<AdLoader> adLoaderProvider) {  
    // These assert checks only run when Java assertions are enabled; otherwise a null provider is
    // stored and fails later, on its first get.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert userPreferencesProvider != null;
    this.userPreferencesProvider = userPreferencesProvider;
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
   * Static factory taking the same arguments as the constructor and returning the injector under
   * its interface type.
   */
  public static MembersInjector<BaseActivity> create(
      MembersInjector<AppCompatActivity> parentInjector,
      Provider<EarnRepository> userPreferencesProvider,
      Provider<AppSession> appSessionProvider,
      Provider<AdManager> dialogHelperProvider,
      Provider<AnalyticsTracker> pointsHelperProvider,
      Provider<AdLoader> adLoaderProvider) {  
    return new BaseActivityInjector(parentInjector, userPreferencesProvider, appSessionProvider, dialogHelperProvider, pointsHelperProvider, adLoaderProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {  
    // Injection into null is rejected up front rather than failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent-type injection runs first, so members declared for AppCompatActivity are in place
    // before the five fields below are set in a fixed order.
    parentInjector.injectMembers(instance);
    instance.userPreferences = userPreferencesProvider.get();
    instance.appSession = appSessionProvider.get();
    instance.dialogHelper = dialogHelperProvider.get();
    instance.pointsHelper = pointsHelperProvider.get();
    instance.adLoader = adLoaderProvider.get();
  }
}
