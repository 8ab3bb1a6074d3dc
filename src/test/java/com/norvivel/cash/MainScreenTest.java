/*
 * Drives the main screen under Robolectric and checks coin balances, dialogs, alarms and the
 * screens it starts. main() runs the splash first so OfferManager holds newly registered
 * providers, then builds MainActivity with the given intent and drains the main looper. next() and
 * resolves() find the target of a started intent through the package manager. prefs() reads stored
 * state through a new EarnRepository on each call. Unless a test overwrites it, the balance starts
 * from the 20 coins that the day's first open pays.
 */
package com.norvivel.cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.norvivel.cash.activity.InviteFriendsActivity;
import com.norvivel.cash.activity.MainActivity;
import com.norvivel.cash.activity.RedeemGiftCardActivity;
import com.norvivel.cash.activity.RouletteWheelActivity;
import com.norvivel.cash.activity.SplashActivity;
import com.norvivel.cash.core.data.GiftCard;
import com.norvivel.cash.core.manager.EarnRepository;
import com.norvivel.cash.core.manager.OfferManager;
import com.norvivel.cash.core.manager.offer.MyOffersProvider;
import com.norvivel.cash.core.notification.NotificationReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Main screen, its Tasks and Rewards tabs and the shared toolbar. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static EarnRepository prefs() {
        return new EarnRepository(app());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Registers fresh providers through the splash, then opens the main screen. */
    private static MainActivity main(Intent intent) {
        // Building the splash registers the providers; its started intent is taken and dropped so
        // that a later next() does not return it.
        shadowOf(Robolectric.buildActivity(SplashActivity.class).setup().get())
                .getNextStartedActivity();
        // A null intent gives a plain open; setup runs the activity through create, start and
        // resume, and idle then runs the work those steps posted.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return main;
    }

    private static Intent next(Activity from, Class<?> expected) {
        return resolves(shadowOf(from).getNextStartedActivity(), expected);
    }

    /**
     * Resolving through the package manager also covers implicit intents, such as a notification's
     * tap intent, which names an action string rather than a class.
     */
    private static Intent resolves(Intent intent, Class<?> expected) {
        assertEquals(expected.getName(),
                app().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return intent;
    }

    private static String shownCoins(Activity activity) {
        return ((TextView) activity.findViewById(R.id.text_coins_count)).getText().toString();
    }

    private static int selectedTab(Activity activity) {
        return ((TabLayout) activity.findViewById(R.id.tabs)).getSelectedTabPosition();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * button is one of the DialogInterface BUTTON constants; idling lets the click's effects land
     * before the checks that follow.
     */
    private static void press(int button) {
        dialog().getButton(button).performClick();
        idle();
    }

    @Test
    public void mainScreenGivesDailyGiftCodeAndReminderOnceAndNotificationBonus() {
        MainActivity main = main(null);
        // The day's first open pays the 20-coin gift, and the toolbar shows the stored count.
        assertEquals(20, prefs().getUserCoins());
        assertEquals("20", shownCoins(main));
        AlertDialog gift = dialog();
        assertTrue(gift.isShowing());
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(2).select();
        // Tab 2 was selected first, so the check below shows that the gift's positive button
        // returns to the first tab.
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(gift.isShowing());
        assertEquals(0, selectedTab(main));
        String code = prefs().getInviteCode();
        // The invite code is nine upper-case hex characters, and later opens must keep the same
        // code.
        assertTrue(code, code.matches("[0-9A-F]{9}"));

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
        // getNextScheduledAlarm takes the alarm off the shadow's list, which is why the list can
        // be checked for emptiness after the second open.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // The alarm's saved intent must target NotificationReceiver; it is passed straight to
        // onReceive below instead of waiting a day.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(NotificationReceiver.class.getName(), fired.getComponent().getClassName());
        main.onBackPressed();
        assertTrue(main.isFinishing());

        // The reminder's notification opens the main screen again the same day: +10, no gift.
        new NotificationReceiver().onReceive(app(), fired);
        NotificationManager notifications =
                (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The posted notification's tap intent is the action-string intent carrying the
        // notification extra, and resolves() confirms that it reaches MainActivity.
        Intent tap = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent)
                .getSavedIntent();
        main = main(resolves(tap, MainActivity.class));
        assertEquals(30, prefs().getUserCoins());
        assertEquals("30", shownCoins(main));
        // 20 + 10 = 30, and the latest dialog is still the first gift, so no second gift was
        // shown.
        assertSame(gift, dialog());
        assertEquals(code, prefs().getInviteCode());
        // An empty list means the second open scheduled no new reminder.
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        // Opened from it once more, then recreated (a rotation): the bonus is paid once.
        Robolectric.buildActivity(MainActivity.class, tap).setup().recreate();
        // Only the new open from the tap paid: 30 + 10 = 40, and recreating the activity from the
        // same intent added nothing.
        assertEquals(40, prefs().getUserCoins());

        // The next day brings the gift again.
        prefs().setLastWelcomeDate(20000101L);
        main(null);
        assertEquals(60, prefs().getUserCoins());
    }

    @Test
    public void tasksOpenRouletteAndInviteClosingTheMainScreen() {
        // The arrays are paired by index: each button must start the screen at the same index and
        // finish the main screen, and each pass builds a new main screen.
        int[] buttons = {R.id.button_task_roulette_wheel, R.id.button_task_invite_friends};
        Class<?>[] screens = {RouletteWheelActivity.class, InviteFriendsActivity.class};
        for (int i = 0; i < 2; i++) {
            MainActivity main = main(null);
            click(main, buttons[i]);
            next(main, screens[i]);
            assertTrue(main.isFinishing());
        }
    }

    @Test
    public void tasksPayForVideosAndOfferWallsWithFallbacks() {
        MainActivity main = main(null);
        OfferManager offers = OfferManager.INSTANCE;
        click(main, R.id.button_task_watch_video);
        // Each video that plays pays 5 coins: 20 + 5 = 25.
        assertEquals(25, prefs().getUserCoins());
        offers.getProvider(OfferManager.AdNetwork.VUNGLE).pause();
        // With Vungle paused, the second tap still pays 5, so another network plays the video: 25
        // + 5 = 30.
        click(main, R.id.button_task_watch_video);
        assertEquals(30, prefs().getUserCoins());
        offers.getProvider(OfferManager.AdNetwork.ADCOLONY).pause();
        // With AdColony paused as well, no video plays, so the balance stays at 30 and the
        // no-tasks toast shows.
        click(main, R.id.button_task_watch_video);
        assertEquals(30, prefs().getUserCoins());
        assertEquals(main.getString(R.string.msg_no_available_tasks), ShadowToast.getTextOfLatestToast());

        click(main, R.id.button_task_bonus_offers);
        // Bonus offers pays 50, matching NativeXProvider.OFFER_COINS: 30 + 50 = 80, and the
        // toolbar count follows.
        assertEquals(80, prefs().getUserCoins());
        assertEquals("80", shownCoins(main));

        click(main, R.id.button_task_offer_wall);
        // The offer wall pays nothing until its reward dialog is answered.
        assertEquals(80, prefs().getUserCoins());
        press(DialogInterface.BUTTON_NEGATIVE);
        // The negative button collects the 30-coin offer as it is: 80 + 30 = 110.
        assertEquals(110, prefs().getUserCoins());

        // Vungle is resumed because doubling needs a video to play, and AdColony is still paused.
        offers.getProvider(OfferManager.AdNetwork.VUNGLE).resume(main);
        click(main, R.id.button_task_offer_wall);
        press(DialogInterface.BUTTON_POSITIVE);
        // The positive button plays a video and pays the offer doubled, 2 × 30 = 60, giving 110 +
        // 60 = 170; the double-reward flag reads false afterward.
        assertEquals(170, prefs().getUserCoins());
        assertFalse(prefs().isDoubleReward());

        // The newly registered MyOffersProvider never had init called, so its show returns false,
        // and the tap gives one toast and no coins.
        offers.register(OfferManager.AdNetwork.MYOFFERS, new MyOffersProvider());
        int toasts = ShadowToast.shownToastCount();
        click(main, R.id.button_task_offer_wall);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(170, prefs().getUserCoins());
    }

    @Test
    public void rewardsListsFourteenCardsAndTapOpensRedeemWithTheCard() {
        MainActivity main = main(null);
        ((ViewPager) main.findViewById(R.id.container)).setCurrentItem(1);
        // Page 1 of the pager is the Rewards tab; idling lets its list be set up.
        idle();
        RecyclerView list = main.findViewById(R.id.recycler_view_rewards);
        RecyclerView.Adapter adapter = list.getAdapter();
        assertEquals(14, adapter.getItemCount());
        StringBuilder cards = new StringBuilder();
        for (int i = 0; i < 14; i++) {
            // Each row is created and bound by hand for position i instead of by scrolling.
            // Tapping it must start RedeemGiftCardActivity with that row's card in the gift_card
            // extra.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(row, i);
            row.itemView.performClick();
            GiftCard card = next(main, RedeemGiftCardActivity.class)
                    .getParcelableExtra("gift_card");
            cards.append(((TextView) row.itemView.findViewById(R.id.text_gift_name)).getText())
                    .append(' ').append(card.getType()).append(' ').append(card.getValue())
                    .append(' ').append(card.getPrice()).append(';');
            assertTrue(main.isFinishing());
        }
        // Each entry holds the shown name, card type, value and coin price, in adapter order.
        assertEquals("Amazon AMAZON 10$ 5000;Amazon AMAZON 20$ 9000;Amazon AMAZON 50$ 20000;"
                + "iTunes ITUNES 10$ 5000;iTunes ITUNES 20$ 9000;"
                + "Google Play GOOGLE_PLAY 5$ 3000;Google Play GOOGLE_PLAY 10$ 5000;"
                + "Google Play GOOGLE_PLAY 15$ 7500;PayPal PAY_PAL 5$ 3000;PayPal PAY_PAL 15$ 7500;"
                + "eBay EBAY 10$ 5000;eBay EBAY 50$ 20000;Xbox XBOX 50$ 20000;"
                + "PlayStation Network PSN 50$ 20000;", cards.toString());
    }

    @Test
    public void toolbarFreeCoinsLeadsToTasksAndShowsBalance() {
        MainActivity main = main(null);
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        // On the main screen itself, the free-coins button only switches to the Tasks tab and
        // starts nothing.
        click(main, R.id.toolbar_button_get_free_coins);
        assertEquals(0, selectedTab(main));
        assertFalse(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivity());

        // 123 overwrites the stored balance, and the invite screen's toolbar must show it.
        prefs().setUserCoins(123);
        InviteFriendsActivity invite =
                Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();
        assertEquals("123", shownCoins(invite));
        click(invite, R.id.toolbar_button_get_free_coins);
        assertTrue(invite.isFinishing());
        Intent open = next(invite, MainActivity.class);
        // From another screen, the button finishes that screen and opens the main screen with
        // open_earn set, which lands on tab 0. This test already had the day's first open, so no
        // gift is paid and the balance stays at 123.
        assertTrue(open.getBooleanExtra("open_earn", false));
        main = main(open);
        assertEquals(0, selectedTab(main));
        assertEquals("123", shownCoins(main));
    }
}
