/*
 * Follows the launch path screen by screen under Robolectric: each step reads the intent the
 * previous activity started, checks which activity that intent resolves to, and builds that
 * activity with the same intent. A second test removes the network and checks that Get started
 * keeps the start screen open behind an alert. The providers the splash registers land in the
 * OfferManager singleton, which the other tests also read.
 */
package com.norvivel.cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;

import com.norvivel.cash.activity.MainActivity;
import com.norvivel.cash.activity.SplashActivity;
import com.norvivel.cash.activity.StartActivity;
import com.norvivel.cash.core.manager.OfferManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start as a person meets it: splash, start screen, Get started, main screen. Run alone
 * (mvn -q test -Dtest=LaunchTest) it prints the screen reached.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * getNextStartedActivity takes the oldest started intent not yet read. The class is checked
     * through the package manager so that implicit intents count too, and the target is built with
     * that same intent so its extras reach it.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        assertEquals(expected.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(next, 0).activityInfo.name);
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    @Test
    public void splashRegistersProvidersAndStartLeadsToTheMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // getProvider throws when a network has no provider, so each of the four networks must
        // have been registered during the splash's setup.
        for (OfferManager.AdNetwork network : OfferManager.AdNetwork.values()) {
            assertNotNull(OfferManager.INSTANCE.getProvider(network));
        }
        assertTrue(splash.isFinishing());

        StartActivity start = follow(splash, StartActivity.class);
        start.findViewById(R.id.button_get_started).performClick();
        // Runs ButterKnife's posted task that takes clicks again, which later tests need.
        shadowOf(Looper.getMainLooper()).idle();
        // With a network present, Get started starts the next screen and finishes the start
        // screen.
        assertTrue(start.isFinishing());

        MainActivity main = follow(start, MainActivity.class);
        TabLayout tabs = main.findViewById(R.id.tabs);
        StringBuilder titles = new StringBuilder();
        // A comma and space go before every title but the first, so three tabs give the string
        // checked below.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.append(i == 0 ? "" : ", ").append(tabs.getTabAt(i).getText());
        }
        assertEquals("Tasks, Rewards, Profile", titles.toString());
        System.out.println("Screen reached: " + main.getClass().getSimpleName()
                + " with tabs " + titles);
    }

    @Test
    public void getStartedOfflineStaysAndShowsTheAlert() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the start screen reads as being offline in this test.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();

        start.findViewById(R.id.button_get_started).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Idling has already run any posted work, so a hand-off would have happened by now; the
        // screen must still be open, with a dialog showing.
        assertFalse(start.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
