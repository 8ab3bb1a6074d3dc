/*
 * Wires the start screen's button: bind looks up the required button and attaches a debouncing
 * listener that calls getStarted with the clicked view, and unbind detaches it.
 */
package com.norvivel.cash.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvivel.cash.R;

public class StartActivity$$ViewBinder<T extends StartActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new StartBinding<>(target, finder, source);
  }

  protected static class StartBinding<T extends StartActivity> implements Unbinder {
    protected T target;

    private View viewGetStarted;

    protected StartBinding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.button_get_started, "method 'getStarted'");
      viewGetStarted = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.getStarted(v);
        }
      });
    }

    @Override public void unbind() {
      // A null target means unbind already ran, so a second call fails here instead of touching a
      // cleared view.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      viewGetStarted.setOnClickListener(null);
      viewGetStarted = null;

      // Clearing the target last marks this binding as spent for the check above.
      target = null;
    }
  }
}
