/*
 * Forwards a view click to InviteFriendsActivity.copyInviteCode with the clicked view; the
 * activity is captured when create, the only way to build one, is called.
 */
package com.norvivel.cash.activity;

import android.view.View;

final class InviteFriendsClickRelay implements android.view.View.OnClickListener {

   private final InviteFriendsActivity activity;

   private InviteFriendsClickRelay(InviteFriendsActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.copyInviteCode(view);
   }

   public static View.OnClickListener create(InviteFriendsActivity activity) {
      return new InviteFriendsClickRelay(activity);
   }
}
