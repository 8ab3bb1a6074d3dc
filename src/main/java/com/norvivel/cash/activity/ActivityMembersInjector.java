package com.norvivel.cash.activity;

import com.norvivel.cash.core.manager.AnalyticsTracker;
import com.norvivel.cash.core.manager.OfferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityMembersInjector implements MembersInjector {
   private final MembersInjector<BaseActivity> baseInjector;
   private final Provider<OfferManager> userProvider;
   private final Provider<AnalyticsTracker> settingsProvider;

   public ActivityMembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<OfferManager> userProvider, Provider<AnalyticsTracker> settingsProvider) {
      assert baseInjector != null;

      this.baseInjector = baseInjector;
      assert userProvider != null;

      this.userProvider = userProvider;
      assert settingsProvider != null;

      this.settingsProvider = settingsProvider;
   }

   public static MembersInjector<RewardActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<OfferManager> userProvider, Provider<AnalyticsTracker> settingsProvider) {
      return new ActivityMembersInjector(baseInjector, userProvider, settingsProvider);
   }

   public void injectFields(RewardActivity instance) {
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         this.baseInjector.injectMembers(instance);
         instance.offerManager = this.userProvider.get();
         instance.analyticsTracker = this.settingsProvider.get();
      }
   }

   @Override
   public void injectMembers(Object instance) {
      this.injectFields((RewardActivity)instance);
   }
}
