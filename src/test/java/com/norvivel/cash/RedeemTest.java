/*
 * Exercises the gift-card redeem screen and the history entry it writes. open stores a balance and
 * launches the screen with a 5000-coin card in the "gift_card" extra. redeem types an address and
 * presses redeem, and ok reads and closes the alert it raises. ok and enableClicks are also used
 * by ProfileTest.
 */
package com.norvivel.cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.norvivel.cash.activity.MainActivity;
import com.norvivel.cash.activity.RedeemGiftCardActivity;
import com.norvivel.cash.activity.RewardHistoryActivity;
import com.norvivel.cash.core.data.GiftCard;
import com.norvivel.cash.core.manager.EarnRepository;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Redeeming a gift card and the reward history it feeds. */
@RunWith(RobolectricTestRunner.class)
public class RedeemTest {

    private final EarnRepository prefs = new EarnRepository(RuntimeEnvironment.getApplication());

    private static String str(int res) {
        return RuntimeEnvironment.getApplication().getString(res);
    }

    /** The message of the alert now showing; OK is pressed on it, so a later call needs a new one. */
    static String ok() {
        // getLatestDialog can return a dialog that has already closed, so isShowing guards against
        // reading a stale message.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no alert showing", dialog != null && dialog.isShowing());
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the positive button's handler, such as the one that finishes the redeem
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        return message;
    }

    /**
     * ButterKnife's click debouncer is re-enabled by a posted task; a test that ends before it runs
     * (the looper is reset between tests) would leave every later ButterKnife click dropped.
     */
    @Before
    public void enableClicks() throws Exception {
        // Setting with a null target works because enabled is a static field.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    private RedeemGiftCardActivity open(int coins) {
        prefs.setUserCoins(coins);
        GiftCard card = new GiftCard(GiftCard.Type.ITUNES, R.drawable.ico_itunes, R.string.title_itunes,
                "10$", 5000);
        // The screen is started by its action string from resources rather than by its class.
        Intent intent = new Intent(str(R.string.activity_redeem_gift_card)).putExtra("gift_card", card);
        return Robolectric.buildActivity(RedeemGiftCardActivity.class, intent).setup().get();
    }

    private static void redeem(Activity activity, String email) {
        ((EditText) activity.findViewById(R.id.edit_text_user_mail)).setText(email);
        activity.findViewById(R.id.button_redeem).performClick();
        // Idling lets any work posted by the click run before the caller inspects results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String alertOnRedeem(Activity activity, String email) {
        redeem(activity, email);
        return ok();
    }

    @Test
    public void redeemSpendsThePriceSavesTheEntryAndTheAlertClosesTheScreen() {
        RedeemGiftCardActivity redeem = open(5200);
        redeem(redeem, "me@example.com");

        // The balance is 5200 − 5000 = 200 as soon as redeem is pressed, before the alert is
        // closed.
        assertEquals(200, prefs.getUserCoins());
        // The screen stays open until the success alert's OK is pressed.
        assertFalse(redeem.isFinishing());
        assertEquals(str(R.string.msg_success_buy_gift_card), ok());
        assertTrue(redeem.isFinishing());

        // A new history screen reads the entry back.
        RewardHistoryActivity history = Robolectric.buildActivity(RewardHistoryActivity.class).setup().get();
        // Idling lets the list lay out its row, so getChildCount sees one child.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = history.findViewById(R.id.recycler_view_rewards_history);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, list.getChildCount());
        TextView name = list.getChildAt(0).findViewById(R.id.text_history_reward_name);
        TextView price = list.getChildAt(0).findViewById(R.id.text_history_reward_price);
        TextView date = list.getChildAt(0).findViewById(R.id.text_history_reward_date);
        assertEquals(str(R.string.title_itunes), name.getText().toString());
        assertEquals("5000", price.getText().toString());
        // The history date is today's date formatted as dd/MM/yyyy.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), date.getText().toString());
    }

    @Test
    public void checksRunInOrderAndSpendNothing_backReopensMain() {
        // Balance comes first, even before a missing e-mail.
        assertEquals(str(R.string.alert_not_enough_coins_buy_card), alertOnRedeem(open(4999), ""));
        // 4999 is one coin short, so even a valid address gets the balance alert.
        assertEquals(str(R.string.alert_not_enough_coins_buy_card), alertOnRedeem(open(4999), "me@example.com"));

        // A balance exactly equal to the 5000 price passes the balance check.
        RedeemGiftCardActivity redeem = open(5000);
        assertEquals(str(R.string.alert_empty_user_name_content), alertOnRedeem(redeem, ""));
        assertEquals(str(R.string.alert_wrong_email_content), alertOnRedeem(redeem, "me@example"));
        // A rejected address clears the field.
        assertEquals("", ((EditText) redeem.findViewById(R.id.edit_text_user_mail)).getText().toString());
        assertEquals(5000, prefs.getUserCoins());
        assertFalse(redeem.isFinishing());

        // Back finishes the screen and starts the main activity.
        redeem.onBackPressed();
        assertTrue(redeem.isFinishing());
        Intent next = shadowOf(redeem).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(next, 0).activityInfo.name);
    }
}
