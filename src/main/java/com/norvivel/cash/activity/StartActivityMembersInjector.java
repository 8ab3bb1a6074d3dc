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
   private final Provider<AnalyticsTracker> settings;

   public StartActivityMembersInjector(MembersInjector<AppCompatActivity> baseInjector, Provider<EarnRepository> EarnRepository, Provider<AdManager> adManager, Provider<AnalyticsTracker> settings) {
      assert baseInjector != null;

      this.baseInjector = baseInjector;
      assert EarnRepository != null;

      this.repository = EarnRepository;
      assert adManager != null;

      this.adManager = adManager;
      assert settings != null;

      this.settings = settings;
   }

   public static MembersInjector<StartActivity> create(MembersInjector<AppCompatActivity> baseInjector, Provider<EarnRepository> EarnRepository, Provider<AdManager> adManager, Provider<AnalyticsTracker> settings) {
      return new StartActivityMembersInjector(baseInjector, EarnRepository, adManager, settings);
   }

   public void injectFields(StartActivity instance) {
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         this.baseInjector.injectMembers(instance);
         instance.sessionManager = this.repository.get();
         instance.dialogHelper = this.adManager.get();
         instance.userManager = this.settings.get();
      }
   }

   @Override
   public void injectMembers(Object instance) {
      this.injectFields((StartActivity)instance);
   }
}
