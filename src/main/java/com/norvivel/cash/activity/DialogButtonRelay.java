/*
 * Adapts a dialog button press into RewardActivity.onCollectClick, passing the action value fixed
 * at creation together with the dialog and the pressed button; instances come only from create.
 */
package com.norvivel.cash.activity;

import android.content.DialogInterface;

final class DialogButtonRelay implements android.content.DialogInterface.OnClickListener {

   private final RewardActivity host;
   private final int action;

   private DialogButtonRelay(RewardActivity host, int action) {
      this.host = host;
      this.action = action;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      this.host.onCollectClick(this.action, dialog, which);
   }

   public static DialogInterface.OnClickListener create(RewardActivity host, int action) {
      return new DialogButtonRelay(host, action);
   }
}
