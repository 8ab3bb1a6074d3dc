/*
 * Dagger members injector that fills a RewardActivity's dependencies. The static create builds it
 * from an injector for the BaseActivity fields and providers for OfferManager and
 * AnalyticsTracker. injectMembers casts its argument and hands it to injectFields. That method
 * runs the base injector first, then assigns the two fields from fresh provider calls.
 */
package com.norvivel.cash.activity;

import com.norvivel.cash.core.manager.AnalyticsTracker;
import com.norvivel.cash.core.manager.OfferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityMembersInjector implements MembersInjector {
   private final MembersInjector<BaseActivity> baseInjector;
   private final Provider<OfferManager> offerManagerProvider;
   private final Provider<AnalyticsTracker> analyticsTrackerProvider;

   public ActivityMembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<OfferManager> offerManagerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
      // These asserts only run when Java assertions are enabled; otherwise a null argument is
      // stored and fails later at injection time.
      assert baseInjector != null;

      this.baseInjector = baseInjector;
      assert offerManagerProvider != null;

      this.offerManagerProvider = offerManagerProvider;
      assert analyticsTrackerProvider != null;

      this.analyticsTrackerProvider = analyticsTrackerProvider;
   }

   public static MembersInjector<RewardActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<OfferManager> offerManagerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
      return new ActivityMembersInjector(baseInjector, offerManagerProvider, analyticsTrackerProvider);
   }

   public void injectFields(RewardActivity instance) {
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         // The superclass fields are filled before the RewardActivity-specific ones. Each
         // injection calls get() on the providers again.
         this.baseInjector.injectMembers(instance);
         instance.offerManager = this.offerManagerProvider.get();
         instance.analyticsTracker = this.analyticsTrackerProvider.get();
      }
   }

   @Override
   public void injectMembers(Object instance) {
      // An argument that is not a RewardActivity throws ClassCastException here.
      this.injectFields((RewardActivity)instance);
   }
}
