/*
 * Binds MainActivity's tab layout and its free-coins button on top of the base binding. The base
 * constructor has already put a listener on the same button, and this one installs a second that
 * replaces it. Both call target.getFreeCoins, which MainActivity overrides. unbind saves the
 * target before super.unbind because the base nulls it.
 */
package com.norvivel.cash.activity;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.norvivel.cash.R;

public class MainActivity$$ViewBinder<T extends MainActivity> extends BaseActivity$$ViewBinder<T> {
    @Override // com.norvivel.cash.activity.BaseActivity$$ViewBinder, butterknife.internal.ViewBinder
    public Unbinder bind(Finder finder, T target, Object source) {
        return new MainActivityBinding<>(target, finder, source);
    }

    protected static class MainActivityBinding<T extends MainActivity> extends BaseActivity$$ViewBinder.BaseActivityBinding<T> {
        private View freeCoinsButton;

        protected MainActivityBinding(final T target, Finder finder, Object source) {
            super(target, finder, source);
            target.mTabsTabLayout = finder.findRequiredViewAsType(source, R.id.tabs, "field 'mTabsTabLayout'", TabLayout.class);
            View view = finder.findRequiredView(source, R.id.toolbar_button_get_free_coins, "method 'getFreeCoins'");
            this.freeCoinsButton = view;
            // A view keeps one click listener, so this one replaces the base binding's. Clicks
            // reach MainActivity.getFreeCoins and select the first tab.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.getFreeCoins(v);
                }
            });
        }

        @Override
        public void unbind() {
            MainActivity target = this.target;
            super.unbind();
            target.mTabsTabLayout = null;
            // The base unbind has already cleared this button's listener; clearing it again here
            // is harmless.
            this.freeCoinsButton.setOnClickListener(null);
            this.freeCoinsButton = null;
        }
    }
}
