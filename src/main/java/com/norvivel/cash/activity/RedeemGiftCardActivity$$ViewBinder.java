/*
 * Binds the redeem screen's views and its redeem button to a RedeemGiftCardActivity, on top of
 * what the base activity binder binds. bind creates a RedeemBinder. Its constructor first runs the
 * base binding, then looks up each required view by id and stores it in the matching activity
 * field. It also wires the button's clicks to the activity's redeem method. unbind reverses this:
 * it runs the base unbind, nulls every field it set and detaches the click listener, so the
 * activity stops holding the views.
 */
package com.norvivel.cash.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.norvivel.cash.R;

public class RedeemGiftCardActivity$$ViewBinder<T extends RedeemGiftCardActivity>
        extends BaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new RedeemGiftCardActivity$$ViewBinder.RedeemBinder<>(target, finder, source);
    }

    protected static class RedeemBinder<T extends RedeemGiftCardActivity>
            extends BaseActivity$$ViewBinder.BaseActivityBinding<T> {
        /**
         * Kept so that unbind can remove the click listener installed on this button.
         */
        private View redeemButton;

        protected RedeemBinder(final T target, Finder finder, Object source) {
            super(target, finder, source);
            // Each lookup fails with the quoted description in its message if the layout lacks
            // that id, so a renamed or removed view shows up at bind time rather than later as a
            // null field.
            target.logoImage = finder.findRequiredViewAsType(source, R.id.image_gift_logo, "field 'logoImage'", ImageView.class);
            target.nameText = finder.findRequiredViewAsType(source, R.id.text_gift_name, "field 'nameText'", TextView.class);
            target.priceText = finder.findRequiredViewAsType(source, R.id.text_gift_price, "field 'priceText'", TextView.class);
            target.valueText = finder.findRequiredViewAsType(source, R.id.text_gift_value, "field 'valueText'", TextView.class);
            target.coinsText = finder.findRequiredViewAsType(source, R.id.text_gift_coins, "field 'coinsText'", TextView.class);
            target.cardNumberText = finder.findRequiredViewAsType(source, R.id.text_card_number, "field 'cardNumberText'", TextView.class);
            target.giftCardText = finder.findRequiredViewAsType(source, R.id.text_gift_card, "field 'giftCardText'", TextView.class);
            target.forFreeText = finder.findRequiredViewAsType(source, R.id.text_for_free, "field 'forFreeText'", TextView.class);
            target.cardLayout = finder.findRequiredViewAsType(source, R.id.layout_gift_card, "field 'cardLayout'", LinearLayout.class);
            target.mUserEmailEditText = finder.findRequiredViewAsType(source, R.id.edit_text_user_mail, "field 'mUserEmailEditText'", EditText.class);
            View view = finder.findRequiredView(source, R.id.button_redeem, "method 'redeem'");
            redeemButton = view;
            // The debouncing listener ignores further clicks until the main thread re-enables it,
            // so a fast double tap calls redeem only once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.redeem(view);
                }
            });
        }

        @Override
        public void unbind() {
            // The target is captured before super.unbind() runs, and the field clearing below goes
            // through this local.
            T target = this.target;

            super.unbind();

            target.logoImage = null;
            target.nameText = null;
            target.priceText = null;
            target.valueText = null;
            target.coinsText = null;
            target.cardNumberText = null;
            target.giftCardText = null;
            target.forFreeText = null;
            target.cardLayout = null;
            target.mUserEmailEditText = null;

            // Removing the listener drops the button's reference back to the activity through the
            // anonymous listener.
            redeemButton.setOnClickListener(null);
            redeemButton = null;
        }
    }
}
