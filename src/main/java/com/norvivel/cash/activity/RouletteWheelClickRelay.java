/*
 * Forwards a view click to RouletteWheelActivity.spin with the clicked view; the activity is
 * captured when create, the only way to build the listener, is called.
 */
package com.norvivel.cash.activity;

import android.view.View;

final class RouletteWheelClickRelay implements android.view.View.OnClickListener {

   private final RouletteWheelActivity activity;

   private RouletteWheelClickRelay(RouletteWheelActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.spin(view);
   }

   public static View.OnClickListener create(RouletteWheelActivity activity) {
      return new RouletteWheelClickRelay(activity);
   }
}
