/*
 * Dagger members injector for StartActivity. It is built by create from an AppCompatActivity
 * injector and three providers. injectMembers casts its argument and delegates to injectFields.
 * That method fills the inherited fields first, then three StartActivity fields. The providers map
 * onto fields whose names differ from their types: EarnRepository goes into userPreferences,
 * AdManager into dialogHelper and AnalyticsTracker into pointsHelper.
 */
package com.norvivel.cash.activity;

import android.support.v7.app.AppCompatActivity;

import com.norvivel.cash.core.manager.AdManager;
import com.norvivel.cash.core.manager.AnalyticsTracker;
import com.norvivel.cash.core.manager.EarnRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartActivityMembersInjector implements MembersInjector {
   private final MembersInjector<AppCompatActivity> baseInjector;
   private final Provider<EarnRepository> repository;
   private final Provider<AdManager> adManager;
   private final Provider<AnalyticsTracker> analyticsTracker;

   public StartActivityMembersInjector(MembersInjector<AppCompatActivity> baseInjector, Provider<EarnRepository> repository, Provider<AdManager> adManager, Provider<AnalyticsTracker> analyticsTracker) {
      // Asserts only check when assertions are enabled, so a null provider may otherwise surface
      // later as a NullPointerException inside injectFields.
      assert baseInjector != null;

      this.baseInjector = baseInjector;
      assert repository != null;

      this.repository = repository;
      assert adManager != null;

      this.adManager = adManager;
      assert analyticsTracker != null;

      this.analyticsTracker = analyticsTracker;
   }

   public static MembersInjector<StartActivity> create(MembersInjector<AppCompatActivity> baseInjector, Provider<EarnRepository> repository, Provider<AdManager> adManager, Provider<AnalyticsTracker> analyticsTracker) {
      return new StartActivityMembersInjector(baseInjector, repository, adManager, analyticsTracker);
   }

   public void injectFields(StartActivity instance) {
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         // Inherited AppCompatActivity members are injected before the subclass fields. Each field
         // then receives the result of a fresh get() call on its provider.
         this.baseInjector.injectMembers(instance);
         instance.userPreferences = this.repository.get();
         instance.dialogHelper = this.adManager.get();
         instance.pointsHelper = this.analyticsTracker.get();
      }
   }

   @Override
   public void injectMembers(Object instance) {
      // Passing an object that is not a StartActivity throws ClassCastException.
      this.injectFields((StartActivity)instance);
   }
}
