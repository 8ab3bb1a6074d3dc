package com.norvivel.cash.activity;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.norvivel.cash.R;

public class MainActivity$$ViewBinder<T extends MainActivity> extends BaseActivity$$ViewBinder<T> {
    @Override // com.norvivel.cash.activity.BaseActivity$$ViewBinder, butterknife.internal.ViewBinder
    public Unbinder bind(Finder finder, T t, Object obj) {
        return new MainActivityBinding<>(t, finder, obj);
    }

    protected static class MainActivityBinding<T extends MainActivity> extends BaseActivity$$ViewBinder.BaseActivityBinding<T> {
        private View freeCoinsButton;

        protected MainActivityBinding(final T paramT, Finder paramFinder, Object paramObject) {
            super(paramT, paramFinder, paramObject);
            paramT.mTabsTabLayout = paramFinder.findRequiredViewAsType(paramObject, R.id.tabs, "field 'mTabsTabLayout'", TabLayout.class);
            View localView = paramFinder.findRequiredView(paramObject, R.id.toolbar_button_get_free_coins, "method 'getFreeCoins'");
            this.freeCoinsButton = localView;
            localView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View paramAnonymousView) {
                    paramT.getFreeCoins(paramAnonymousView);
                }
            });
        }

        @Override
        public void unbind() {
            MainActivity localMainActivity = this.target;
            super.unbind();
            localMainActivity.mTabsTabLayout = null;
            this.freeCoinsButton.setOnClickListener(null);
            this.freeCoinsButton = null;
        }
    }
}
