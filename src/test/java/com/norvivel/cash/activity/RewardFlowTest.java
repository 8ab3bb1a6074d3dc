/*
 * Drives offer providers from OfferManager.INSTANCE against a RouletteWheelActivity, used as the
 * RewardActivity, and reads coins straight from the stored "user_coins" value. The splash is set
 * up first. The VUNGLE and ADCOLONY providers pay when shown. MYOFFERS instead opens a dialog
 * whose negative button collects and whose positive button doubles.
 */
package com.norvivel.cash.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.norvivel.cash.core.manager.OfferManager;
import com.norvivel.cash.core.manager.OfferManager.AdNetwork;
import com.norvivel.cash.core.manager.offer.VungleProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Rewards reported by the offer providers reach RewardActivity.grantReward through the callback. */
@RunWith(RobolectricTestRunner.class)
public class RewardFlowTest {

    private static int coins() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("earn_cash_settings", 0)
                .getInt("user_coins", 0);
    }

    private static AlertDialog offerDialog(RewardActivity activity) {
        // Keeping the previous dialog lets the test prove that show created a new one.
        Dialog before = ShadowDialog.getLatestDialog();
        assertTrue(OfferManager.INSTANCE.getProvider(AdNetwork.MYOFFERS).show(activity));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(before, dialog);
        return dialog;
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Each button must also close the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void videosPayAndOffersAskCollectOrDoubleOnce() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        RewardActivity activity = Robolectric.buildActivity(RouletteWheelActivity.class).setup().get();
        OfferManager offers = OfferManager.INSTANCE;

        assertTrue(offers.getProvider(AdNetwork.VUNGLE).show(activity));
        assertTrue(offers.getProvider(AdNetwork.ADCOLONY).show(activity));
        // Starting from 0 coins, one VUNGLE and one ADCOLONY video each add 5, giving 10.
        assertEquals(10, coins());

        AlertDialog dialog = offerDialog(activity);
        // Showing the offer dialog pays nothing until a button is pressed.
        assertEquals(10, coins());
        click(dialog, Dialog.BUTTON_NEGATIVE);
        // Collect adds 30: 10 becomes 40.
        assertEquals(40, coins());

        click(offerDialog(activity), Dialog.BUTTON_POSITIVE);
        // Double adds 60 instead of 30: 40 becomes 100.
        assertEquals(100, coins());
        assertTrue(offers.getProvider(AdNetwork.VUNGLE).show(activity));
        assertEquals(105, coins());

        // x2 while Vungle has nothing to play: AdColony plays the doubling video.
        offers.register(AdNetwork.VUNGLE, new VungleProvider());
        // With a fresh VUNGLE provider, double still pays 60: 105 becomes 165.
        click(offerDialog(activity), Dialog.BUTTON_POSITIVE);
        assertEquals(165, coins());
    }
}
