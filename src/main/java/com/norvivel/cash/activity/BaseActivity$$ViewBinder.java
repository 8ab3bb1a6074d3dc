/*
 * Wires the toolbar free-coins button of a BaseActivity for ButterKnife. bind() creates a
 * BaseActivityBinding, whose constructor finds the required view and installs a debouncing
 * listener that calls target.getFreeCoins. unbind() removes that listener and drops both
 * references. Subclass bindings call this constructor first, so the button is wired before their
 * own views.
 */
package com.norvivel.cash.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvivel.cash.R;

public class BaseActivity$$ViewBinder<T extends BaseActivity> implements ViewBinder<T> {
    @Override // butterknife.internal.ViewBinder
    public Unbinder bind(Finder finder, T target, Object source) {
        return new BaseActivityBinding<>(target, finder, source);
    }

    protected static class BaseActivityBinding<T extends BaseActivity> implements Unbinder {
        private View freeCoinsButton;
        protected T target;

        protected BaseActivityBinding(final T target, Finder finder, Object source) {
            this.target = target;
            // The description string names the method in the error raised when the layout has no
            // such view.
            View view = finder.findRequiredView(source, R.id.toolbar_button_get_free_coins, "method 'getFreeCoins'");
            this.freeCoinsButton = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.getFreeCoins(v);
                }
            });
        }

        @Override
        public void unbind() {
            // A null target marks a binding that has already been unbound, so a second unbind call
            // fails loudly.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.freeCoinsButton.setOnClickListener(null);
            this.freeCoinsButton = null;
            this.target = null;
        }
    }
}
