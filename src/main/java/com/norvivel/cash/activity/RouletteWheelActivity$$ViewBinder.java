/*
 * Connects RouletteWheelActivity's view fields and its free-coins button to the inflated layout.
 * bind creates a binding whose constructor first lets the BaseActivity binding do its part, then
 * looks up each required view by id, casts it, and wires a debouncing click listener that calls
 * getFreeCoins. unbind reverses this: the base part is released, every field set here is cleared
 * and the listener is detached.
 */
package com.norvivel.cash.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.norvivel.cash.R;

public class RouletteWheelActivity$$ViewBinder<T extends RouletteWheelActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new RouletteWheelBinding<>(target, finder, source);
  }

  protected static class RouletteWheelBinding<T extends RouletteWheelActivity> extends BaseActivity$$ViewBinder.BaseActivityBinding<T> {
    private View viewGetFreeCoins;

    protected RouletteWheelBinding(final T target, Finder finder, Object source) {
      super(target, finder, source);

      // Each lookup fails with an error naming the quoted field when the id is missing from the
      // layout or the view has another type, so the layout and the field types must stay in step.
      target.mRouletteWheel = finder.findRequiredViewAsType(source, R.id.image_roulette_arrow, "field 'mRouletteWheel'", ImageView.class);
      target.mToolbarCoins = finder.findRequiredViewAsType(source, R.id.text_coins_count, "field 'mToolbarCoins'", TextView.class);
      target.mRouletteWheelTimes = finder.findRequiredViewAsType(source, R.id.text_roulette_wheel_times, "field 'mRouletteWheelTimes'", TextView.class);
      target.mTimeLeftCounter = finder.findRequiredViewAsType(source, R.id.text_time_left, "field 'mTimeLeftCounter'", TextView.class);
      target.mLeftTimeTable = finder.findRequiredViewAsType(source, R.id.table_wheel_time, "field 'mLeftTimeTable'", LinearLayout.class);
      target.mLeftTimeMsg = finder.findRequiredViewAsType(source, R.id.text_time_left_msg, "field 'mLeftTimeMsg'", LinearLayout.class);
      target.mRoulette100 = finder.findRequiredViewAsType(source, R.id.image_100, "field 'mRoulette100'", ImageView.class);
      target.mRoulette25 = finder.findRequiredViewAsType(source, R.id.image_25, "field 'mRoulette25'", ImageView.class);
      // Ids and fields pair exactly as written: image_3 feeds mRoulette250 and image_1 feeds
      // mRoulette500, matching the BindView annotations on the activity.
      target.mRoulette250 = finder.findRequiredViewAsType(source, R.id.image_3, "field 'mRoulette250'", ImageView.class);
      target.mRoulette5 = finder.findRequiredViewAsType(source, R.id.image_5, "field 'mRoulette5'", ImageView.class);
      target.mRoulette15 = finder.findRequiredViewAsType(source, R.id.image_15, "field 'mRoulette15'", ImageView.class);
      target.mRoulette50 = finder.findRequiredViewAsType(source, R.id.image_50, "field 'mRoulette50'", ImageView.class);
      target.mRoulette500 = finder.findRequiredViewAsType(source, R.id.image_1, "field 'mRoulette500'", ImageView.class);
      target.mRouletteOneMore = finder.findRequiredViewAsType(source, R.id.image_one_more, "field 'mRouletteOneMore'", ImageView.class);
      viewGetFreeCoins = finder.findRequiredView(source, R.id.toolbar_button_get_free_coins, "method 'getFreeCoins'");
      // The debouncing listener drops rapid repeat clicks, so one tap triggers getFreeCoins once.
      viewGetFreeCoins.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.getFreeCoins();
        }
      });
    }

    @Override public void unbind() {
      // The target is read into a local before super.unbind runs, so the fields below are cleared
      // on it even if the base binding resets its own reference.
      T target = this.target;

      super.unbind();

      target.mRouletteWheel = null;
      target.mToolbarCoins = null;
      target.mRouletteWheelTimes = null;
      target.mTimeLeftCounter = null;
      target.mLeftTimeTable = null;
      target.mLeftTimeMsg = null;
      target.mRoulette100 = null;
      target.mRoulette25 = null;
      target.mRoulette250 = null;
      target.mRoulette5 = null;
      target.mRoulette15 = null;
      target.mRoulette50 = null;
      target.mRoulette500 = null;
      target.mRouletteOneMore = null;

      // Detaching the listener and dropping the view reference means this binding no longer keeps
      // the activity or the view alive.
      viewGetFreeCoins.setOnClickListener(null);
      viewGetFreeCoins = null;
    }
  }
}
