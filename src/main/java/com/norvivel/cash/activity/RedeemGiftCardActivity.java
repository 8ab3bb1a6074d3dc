/*
 * Shows one gift card passed in the launching intent and lets the user redeem it for coins.
 * onCreate binds the views, reads the user's coin balance, fills in the card details and picks a
 * background for the card type. The redeem button runs redeem, which checks the balance against
 * the card price and then checks the entered email. If both pass, it shows a success dialog,
 * spends the coins and writes a reward history entry through Realm. Back navigation launches the
 * main screen and closes this one.
 */
package com.norvivel.cash.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvivel.cash.R;
import com.norvivel.cash.core.data.GiftCard;
import com.norvivel.cash.core.data.RewardHistoryEntry;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RedeemGiftCardActivity extends BaseActivity {

    @BindView(R.id.image_gift_logo)
    ImageView logoImage;

    @BindView(R.id.text_gift_name)
    TextView nameText;

    @BindView(R.id.text_gift_price)
    TextView priceText;

    @BindView(R.id.text_gift_value)
    TextView valueText;

    @BindView(R.id.text_gift_coins)
    TextView coinsText;

    @BindView(R.id.text_card_number)
    TextView cardNumberText;

    @BindView(R.id.text_gift_card)
    TextView giftCardText;

    @BindView(R.id.text_for_free)
    TextView forFreeText;

    @BindView(R.id.layout_gift_card)
    LinearLayout cardLayout;

    @BindView(R.id.edit_text_user_mail)
    EditText mUserEmailEditText;

    /**
     * Coin balance read once in onCreate; redeem compares the card price against this value.
     */
    private int userCoins;
    private GiftCard giftCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem_gift_card);
        // Must run after setContentView so the annotated fields can be found in the inflated
        // layout.
        ButterKnife.bind(this);

        loadUserCoins();

        Intent intent = getIntent();
        // Callers must put the card under the "gift_card" key, because the lines below use it
        // without a null check.
        giftCard = intent.getParcelableExtra("gift_card");

        logoImage.setImageResource(giftCard.getLogoRes());

        // Google Play cards use a shorter title string in both the toolbar and the name label;
        // other cards use their own name resource.
        boolean isGooglePlayGiftCard = giftCard.getType() == GiftCard.Type.GOOGLE_PLAY;
        int giftCardTitleRes = isGooglePlayGiftCard ? R.string.title_google_play_short_toolbar :
                giftCard.getNameRes();

        setupToolbar(getStringRes(giftCardTitleRes), false);

        int googlePlayRes = isGooglePlayGiftCard ? R.string.title_google_play_short_toolbar : giftCard.getNameRes();
        nameText.setText(getStringRes(googlePlayRes));

        priceText.setText(String.valueOf(giftCard.getPrice()));
        valueText.setText(giftCard.getValue());

        // Card types not listed here keep the background defined in the layout.
        switch (giftCard.getType()) {
            case ITUNES:
                setCardBackground(R.drawable.rounded_itunes_gift_card);
                break;
            case GOOGLE_PLAY:
                setCardBackground(R.drawable.rounded_google_play_gift_card);
                break;
            case PSN:
                setCardBackground(R.drawable.rounded_google_psn_card);
                break;
            case XBOX:
                setCardBackground(R.drawable.rounded_xbox_gift_card);
                break;
            case PAY_PAL:
                setCardBackground(R.drawable.rounded_google_paypal_card);
                break;
            case EBAY:
                // The eBay card has a white background, so its texts are drawn in black
                setCardBackground(R.drawable.rounded_white_button);
                // Every text on the card is switched to black; the email field is not part of this
                // set.
                TextView[] items = {nameText, priceText, valueText, coinsText, cardNumberText,
                        giftCardText, forFreeText};
                for (TextView item : items) {
                    item.setTextColor(getResources().getColor(android.R.color.black));
                }
                break;
        }

        mUserEmailEditText.setOnKeyListener(createEnterKeyListener(mUserEmailEditText));
    }

    @Override
    public void onBackPressed() {
        // The intent carries an action taken from a string resource, so the screen it opens is
        // whichever activity declares that action.
        Intent intent = new Intent(getString(R.string.activity_main));

        startActivity(intent);
        // After the main screen is started, both the default back handling and finish close this
        // activity.
        super.onBackPressed();
        finish();
    }

    @OnClick(R.id.button_redeem)
    protected void redeem(View view) {
        String userEmail = mUserEmailEditText.getText().toString();

        // The checks run in this order, so a low balance is reported before any email problem. For
        // example, with 300 coins and a 500-coin card the coin alert appears even when the email
        // field is empty.
        if (userCoins < giftCard.getPrice()) {
            dialogHelper.showInfoAlert(this, R.string.alert_error_title,
                    R.string.alert_not_enough_coins_buy_card);
        } else if (userEmail.isEmpty()) {
            dialogHelper.showInfoAlert(this, R.string.alert_empty_user_name_title,
                    R.string.alert_empty_user_name_content);
        } else if (!Patterns.EMAIL_ADDRESS.matcher(userEmail).matches()) {
            dialogHelper.showInfoAlert(this, R.string.alert_error_title,
                    R.string.alert_wrong_email_content);
            // A malformed address is cleared so the user types it again; an empty field is left as
            // it is.
            mUserEmailEditText.getText().clear();
        } else {
            // The success dialog is shown first, and then the coins are spent and the entry saved.
            // The relay built from this activity is handed to the dialog helper along with it.
            dialogHelper.showInfoAlert(
                    this,
                    R.string.msg_success_spend_coins_title,
                    R.string.msg_success_buy_gift_card,
                    RedeemGiftCardDialogRelay.create(this)
            );
            // userCoins is not updated here, so it keeps the balance read in onCreate.
            pointsHelper.spendCoins(this, giftCard.getPrice());
            saveRedemption();
        }
    }

    private void loadUserCoins() {
        // The balance is read before pointsHelper.inject(this) runs.
        userCoins = pointsHelper.getUserCoins();
        pointsHelper.inject(this);
    }

    private String getStringRes(int stringRes) {
        return getResources().getString(stringRes);
    }

    /**
     * Closes the screen; the dialog and button index arguments are not used.
     */
    void onAlertDismissed(DialogInterface alertDialog, int which) {
        finish();
    }

    private void setCardBackground(int drawableRes) {
        // View.setBackground exists only from API 16 (Jelly Bean), so older devices fall back to
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            cardLayout.setBackground(ResourcesCompat.getDrawable(getResources(), drawableRes, null));
        } else {
            cardLayout.setBackgroundDrawable(getResources().getDrawable(drawableRes));
        }
    }

    // Stores the redeemed card in the reward history
    private void saveRedemption() {
        // Realm is initialised here before getDefaultInstance, so this method does not depend on
        // earlier setup.
        Realm.init(this);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        // Uses the same title rule as onCreate, so the history shows the name the user saw on this
        // screen.
        boolean isGooglePlayGiftCard = giftCard.getType() == GiftCard.Type.GOOGLE_PLAY;
        int giftCardTitleRes = isGooglePlayGiftCard ? R.string.title_google_play_short_toolbar :
                giftCard.getNameRes();

        RewardHistoryEntry entry = new RewardHistoryEntry(
                getStringRes(giftCardTitleRes),
                giftCard.getPrice(),
                new SimpleDateFormat("dd/MM/yyyy").format(new Date())
        );

        // copyToRealm stores a managed copy of the entry inside the open transaction. The commit
        // makes it persistent, and close releases this Realm instance.
        realm.copyToRealm(entry);
        realm.commitTransaction();
        realm.close();
    }
}
