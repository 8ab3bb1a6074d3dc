/*
 * Tests the roulette wheel through the "earn_cash_settings" preferences. launch writes
 * spin_attempts and spin_count and then builds the activity. spin clicks the arrow, lets six
 * seconds pass, maps the final rotation to one of eight 45-degree bands, and checks the pay and
 * attempts against PRIZES. The first test checks that spin counts and extreme random draws lead to
 * particular bands. The second test covers running out of spins: the countdown and its alarm, a
 * one-time video offer, the sorry dialog, and the reset after five hours.
 */
package com.norvivel.cash.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.norvivel.cash.R;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Random;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RouletteTest {
    /** Pay of each band (1..45, ... 316..360); the last adds an attempt. */
    private static final int[] PRIZES = {100, 25, 250, 5, 15, 50, 500, 0};
    private SharedPreferences prefs;
    private RouletteWheelActivity activity;
    private View wheel;

    @Before
    public void setUp() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // This is the same file the activity reads spins and coins from.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("earn_cash_settings", 0);
    }

    private void launch(int attempts, int count) {
        // commit writes synchronously, so the values are stored before the activity reads them
        // while being set up.
        prefs.edit().putInt("spin_attempts", attempts).putInt("spin_count", count).commit();
        activity = Robolectric.buildActivity(RouletteWheelActivity.class).setup().get();
        wheel = activity.findViewById(R.id.image_roulette_arrow);
    }

    private static ShadowLooper looper() { return shadowOf(Looper.getMainLooper()); }
    /**
     * The default of 3 matches the count restored after the five-hour wait.
     */
    private int attempts() { return prefs.getInt("spin_attempts", 3); }
    private int coins() { return prefs.getInt("user_coins", 0); }

    /** Clicks the wheel; when it stops, the pay must match the band it stopped in. */
    private int spin() {
        int coins = coins(), attempts = attempts();
        wheel.performClick();
        // The attempt is taken on the click, before the wheel stops.
        assertEquals(attempts - 1, attempts());
        // Six seconds of looper time let the spin finish, after which the wheel is clickable
        // again.
        looper().idleFor(Duration.ofSeconds(6));
        assertTrue(wheel.isClickable());
        int angle = Math.round(wheel.getRotation()) % 360;
        // For example, a rotation of 720 gives angle 0, which is treated as 360 and lands in band
        // 7. A rotation of 45 gives band 0, and 46 gives band 1.
        int band = ((angle == 0 ? 360 : angle) - 1) / 45;
        assertEquals("band " + band, PRIZES[band], coins() - coins);
        // Band 7 gives the attempt back, so the net change is zero.
        assertEquals(attempts - (band == 7 ? 0 : 1), attempts());
        return band;
    }

    @Test
    public void spinsPayTheirSectorAndTheSpinCountForcesSpecialPrizes() throws Exception {
        launch(1000, 1);
        for (int i = 0; i < 40; i++) {
            // spin_count cycles through 1 to 19. None of these 40 spins lands in band 0, 2 or 6,
            // which pay 100, 250 and 500.
            prefs.edit().putInt("spin_count", 1 + i % 19).commit();
            int band = spin();
            assertTrue(band != 0 && band != 2 && band != 6);
        }
        // Random draws at their lowest, then highest: every spin stays inside a paying band.
        Field random = RouletteWheelActivity.class.getDeclaredField("random");
        random.setAccessible(true);
        for (boolean high : new boolean[]{false, true}) {
            // The replacement returns the lowest or highest possible draw for every nextInt and
            // nextBoolean call.
            random.set(activity, new Random() {
                @Override public int nextInt(int n) { return high ? n - 1 : 0; }
                @Override public boolean nextBoolean() { return high; }
            });
            prefs.edit().putInt("spin_count", 100).commit();
            // With spin_count at 100, the next spin lands in band 6. The two after it land in
            // bands 0 then 1 with low draws, or 2 then 7 with high draws.
            assertEquals(6, spin());
            assertEquals(high ? 2 : 0, spin());
            assertEquals(high ? 7 : 1, spin());
        }
    }

    @Test
    public void lastSpinStartsCountdownOffersVideoOnceThenSorryLeadsToEarn() {
        // One attempt and a spin count of 0, so the first spin uses up the last attempt.
        launch(1, 0);
        View table = activity.findViewById(R.id.table_wheel_time);
        assertEquals(View.GONE, table.getVisibility());
        spin();
        assertEquals(0, attempts());
        assertEquals(View.VISIBLE, table.getVisibility());
        assertTrue(((TextView) activity.findViewById(R.id.text_time_left)).getText().toString()
                .matches("4:59:5\\d|5:00:00"));
        // The alarm is set for timer_start + 18000000 ms, which is five hours.
        assertEquals(prefs.getLong("timer_start", 0) + 18000000L, shadowOf((AlarmManager) activity
                .getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm().triggerAtTime);

        // Watch video: one attempt and a toast, no coins.
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.title_watch_video),
                offer.getButton(Dialog.BUTTON_POSITIVE).getText().toString());
        int coins = coins();
        offer.getButton(Dialog.BUTTON_POSITIVE).performClick();
        looper().idle();
        // Watching the video raises attempts from 0 to 1.
        assertEquals(1, attempts());
        assertEquals(coins, coins());
        assertEquals(activity.getString(R.string.msg_earned_one_spin), ShadowToast.getTextOfLatestToast());

        // Spent again: no second offer.
        prefs.edit().putInt("spin_count", 0).commit();
        spin();
        // The same dialog is still the latest one, so spending the last spin again offered no
        // video.
        assertSame(offer, ShadowDialog.getLatestDialog());

        // With no attempts left, a click shows the sorry dialog instead of spinning.
        wheel.performClick();
        AlertDialog sorry = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(offer, sorry);
        sorry.getButton(Dialog.BUTTON_POSITIVE).performClick();
        looper().idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Its button starts the main activity with open_earn set and finishes the wheel screen.
        assertEquals(activity.getString(R.string.activity_main), next.getAction());
        assertTrue(next.getBooleanExtra("open_earn", false));
        assertTrue(activity.isFinishing());

        // Five hours on: attempts and the offer are back.
        ShadowSystemClock.advanceBy(Duration.ofHours(5));
        looper().idle();
        // After the wait, attempts are back to 3, the video offer flag is set again, and the
        // countdown table is hidden.
        assertEquals(3, attempts());
        assertTrue(prefs.getBoolean("offer_video", false));
        assertEquals(View.GONE, table.getVisibility());
    }
}
