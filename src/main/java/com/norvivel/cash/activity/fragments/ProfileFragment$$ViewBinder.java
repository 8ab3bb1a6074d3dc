/*
 * ButterKnife binder for ProfileFragment. bind creates an InnerUnbinder, whose constructor does
 * all the work. It looks up the invite-code EditText and stores it in the fragment. It also looks
 * up six buttons and gives each a debounced listener that calls the fragment's click with the
 * pressed view. The button views are kept so unbind can detach those listeners. unbind clears the
 * fragment field and the views, and it must be called at most once.
 */
package com.norvivel.cash.activity.fragments;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvivel.cash.R;

public class ProfileFragment$$ViewBinder<T extends ProfileFragment> implements ViewBinder<T> {
   public ProfileFragment$$ViewBinder() {
   }

   @Override
   public Unbinder bind(Finder finder, final T target, Object source) {
      return new InnerUnbinder<>(target, finder, source);
   }

   protected static class InnerUnbinder<T extends ProfileFragment>
            implements Unbinder {

      /**
       * Non-null from construction until unbind; unbind uses null here to detect a second call.
       */
      protected T target;
      private View checkInviteView;
      private View rewardHistoryView;
      private View contactUsView;
      private View faqView;
      private View termOfServiceView;
      private View addValidationCodeView;

      protected InnerUnbinder(final T target, Finder finder,
                              Object source) {
         this.target = target;

         // findRequiredViewAsType fails with an exception naming the field if the layout lacks
         // this id or the view is of another type, so a missing view shows up at bind time rather
         // than as a later null.
         target.mInviteCodeEditText = finder.findRequiredViewAsType(source,
                 R.id.edit_text_invite_code, "field 'mInviteCodeEditText'",
                 EditText.class);

         // The string argument only labels the error raised when the button is absent from the
         // layout.
         checkInviteView =
                 finder.findRequiredView(source, R.id.button_check_invite, "method 'click'");

         // DebouncingOnClickListener drops further clicks until the current one has been handled
         // on the main thread, so a double tap triggers click once. The listener captures target,
         // which is why unbind removes it.
         checkInviteView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
               target.click(view);
            }
         });

         rewardHistoryView = finder.findRequiredView(source, R.id.button_reward_history,
                 "method 'click'");

         rewardHistoryView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
               target.click(view);
            }
         });

         contactUsView = finder.findRequiredView(source, R.id.button_contact_us,
                 "method 'click'");

         contactUsView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
               target.click(view);
            }
         });

         faqView = finder.findRequiredView(source, R.id.button_faq, "method 'click'");

         faqView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
               target.click(view);
            }
         });

         termOfServiceView = finder.findRequiredView(source, R.id.button_term_of_service,
                 "method 'click'");

         termOfServiceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
               target.click(view);
            }
         });

         addValidationCodeView = finder.findRequiredView(source, R.id.button_add_validation_code,
                 "method 'click'");

         addValidationCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
               target.click(view);
            }
         });
      }

      @Override
      public void unbind() {
         // A second unbind, or one after target was cleared, throws instead of silently doing
         // nothing.
         if(this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
         } else {
            // Only the EditText was written into the fragment, so it is the only target field to
            // reset.
            this.target.mInviteCodeEditText = null;

            // Listeners are removed before the view references are dropped so the views no longer
            // hold the anonymous listeners, which reference the fragment.
            this.checkInviteView.setOnClickListener(null);
            this.checkInviteView = null;
            this.rewardHistoryView.setOnClickListener(null);
            this.rewardHistoryView = null;
            this.contactUsView.setOnClickListener(null);
            this.contactUsView = null;
            this.faqView.setOnClickListener(null);
            this.faqView = null;
            this.termOfServiceView.setOnClickListener(null);
            this.termOfServiceView = null;
            this.addValidationCodeView.setOnClickListener(null);
            this.addValidationCodeView = null;
            // Cleared last; this marks the binder as spent for the check at the top.
            this.target = null;
         }
      }
   }
}
