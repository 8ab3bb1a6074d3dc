/*
 * Forwards a dialog button press, with its dialog and button index, to
 * MainActivity.onWelcomeGiftButtonClicked; the activity is captured by create, the only way to
 * build the listener.
 */
package com.norvivel.cash.activity;

import android.content.DialogInterface;

final class MainActivityDialogRelay implements android.content.DialogInterface.OnClickListener {

   private final MainActivity activity;

   private MainActivityDialogRelay(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      this.activity.onWelcomeGiftButtonClicked(dialog, which);
   }

   public static DialogInterface.OnClickListener create(MainActivity activity) {
      return new MainActivityDialogRelay(activity);
   }
}
