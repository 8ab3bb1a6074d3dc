/*
 * Forwards a dialog button press, with its dialog and button index, to
 * RedeemGiftCardActivity.onAlertDismissed; the activity is captured by create, the only way to
 * build the listener.
 */
package com.norvivel.cash.activity;

import android.content.DialogInterface;

final class RedeemGiftCardDialogRelay implements android.content.DialogInterface.OnClickListener {

   private final RedeemGiftCardActivity activity;

   private RedeemGiftCardDialogRelay(RedeemGiftCardActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      this.activity.onAlertDismissed(dialog, which);
   }

   public static DialogInterface.OnClickListener create(RedeemGiftCardActivity activity) {
      return new RedeemGiftCardDialogRelay(activity);
   }
}
