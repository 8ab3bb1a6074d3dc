/*
 * Forwards a dialog button press, with its dialog and button index, to
 * RouletteWheelActivity.watchVideoForSpin; the activity is captured by create, the only way to
 * build the listener.
 */
package com.norvivel.cash.activity;

import android.content.DialogInterface;

final class RouletteWheelDialogRelay implements android.content.DialogInterface.OnClickListener {

   private final RouletteWheelActivity activity;

   private RouletteWheelDialogRelay(RouletteWheelActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      this.activity.watchVideoForSpin(dialog, which);
   }

   public static DialogInterface.OnClickListener create(RouletteWheelActivity activity) {
      return new RouletteWheelDialogRelay(activity);
   }
}
