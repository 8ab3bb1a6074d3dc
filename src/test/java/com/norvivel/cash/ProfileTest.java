/*
 * Exercises the profile tab: checking a friend's invite code, entering validation codes, the
 * buttons that open other screens, the contact e-mail, and the invite-friends screen. Every test
 * starts with tab, which sets up the splash and then the main activity, closes the welcome alert,
 * and selects a tab. follow then consumes the next activity main started and builds it from that
 * intent. Coins and codes are read through an EarnRepository on the same application, so the
 * assertions see what the screens stored. RedeemTest supplies ok, which reads and closes the alert
 * that is showing.
 */
package com.norvivel.cash;

import static com.norvivel.cash.RedeemTest.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norvivel.cash.activity.FAQActivity;
import com.norvivel.cash.activity.InviteFriendsActivity;
import com.norvivel.cash.activity.MainActivity;
import com.norvivel.cash.activity.RewardHistoryActivity;
import com.norvivel.cash.activity.SplashActivity;
import com.norvivel.cash.activity.TermOfServiceActivity;
import com.norvivel.cash.activity.fragments.ProfileFragment;
import com.norvivel.cash.activity.fragments.TasksFragment;
import com.norvivel.cash.core.manager.EarnRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile tab (invite and validation codes, its buttons) and inviting friends. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private final EarnRepository prefs = new EarnRepository(RuntimeEnvironment.getApplication());
    /**
     * Set by tab. follow and the contact-us checks read the activities main started.
     */
    private MainActivity main;

    @Before
    public void enableClicks() throws Exception {
        // Reuses RedeemTest's reset of the click debouncer, so clicks in this class are not
        // dropped.
        new RedeemTest().enableClicks();
    }

    private static String str(int res, Object... args) {
        return RuntimeEnvironment.getApplication().getString(res, args);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The main screen (providers registered by the splash, welcome gift closed) on the given tab. */
    private View tab(int index, Class<? extends Fragment> fragment) {
        Robolectric.buildActivity(SplashActivity.class).setup();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This must close the welcome alert first; otherwise the test's own first ok call would
        // read that alert instead.
        ok();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(index).select();
        // Idling lets the tab's fragment transaction run, so the fragment and its view are in the
        // manager's list.
        idle();
        // The fragment is matched by class, not by its position in the list.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("tab not shown");
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    /**
     * Consumes the next started intent and checks which activity it resolves to. It then sets up
     * that activity from the same intent, so the activity receives its extras.
     */
    private <T extends Activity> T follow(Class<T> expected) {
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        assertEquals(expected.getName(), main.getPackageManager().resolveActivity(next, 0).activityInfo.name);
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /**
     * Depth-first search that returns the first EditText under view, or null. The dialog's field
     * is found this way because its id is not known here.
     */
    private static EditText findEdit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        // The instanceof test in the condition stops the loop on leaf views, which then return
        // null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = findEdit(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void friendsInviteCodeIsCheckedAndAGoodOneGivesCoinsAndAValidationCode() {
        View profile = tab(2, ProfileFragment.class);
        EditText field = profile.findViewById(R.id.edit_text_invite_code);
        int coins = prefs.getUserCoins();

        // With the field still empty, the check shows the empty-code alert.
        click(profile, R.id.button_check_invite);
        assertEquals(str(R.string.alert_empty_invite_content), ok());
        // The user's own invite code, eight letters, and nine characters containing a space are
        // all refused. Each refusal clears the field and pays nothing.
        for (String bad : new String[] {prefs.getInviteCode(), "ABCDEFGH", "ABCD EFGH"}) {
            field.setText(bad);
            click(profile, R.id.button_check_invite);
            assertEquals(bad, str(R.string.alert_wrong_invite_content), ok());
            assertEquals("", field.getText().toString());
        }
        assertEquals(coins, prefs.getUserCoins());

        // Nine lowercase letters are accepted and stored upper-cased ("abcdefghj" becomes
        // "ABCDEFGHJ"), paying 20 coins.
        field.setText("abcdefghj");
        click(profile, R.id.button_check_invite);
        assertEquals(coins + 20, prefs.getUserCoins());
        assertEquals("ABCDEFGHJ", prefs.getUsedInviteCode());
        String code = prefs.getValidationCode();
        // The alert after a good invite code shows the newly stored validation code.
        assertEquals(code, ok());
        // The code must be six digits, contain a 7, and have a digit sum from 40 to 43. For
        // example, 778882 gives 7+7+8+8+8+2 = 40.
        assertTrue(code, code.matches("\\d{6}") && code.contains("7"));
        int sum = 0;
        for (char c : code.toCharArray()) {
            sum += c - '0';
        }
        assertTrue(code, sum >= 40 && sum <= 43);

        // Once an invite code has been used, another well-formed one gets the wrong-code alert and
        // pays nothing more.
        field.setText("ZYXWVUTSR");
        click(profile, R.id.button_check_invite);
        assertEquals(str(R.string.alert_wrong_invite_content), ok());
        assertEquals(coins + 20, prefs.getUserCoins());
    }

    /**
     * Opens the validation dialog, types the code, and presses its positive button. The field is
     * returned so the caller can check that it was cleared.
     */
    private EditText enterValidationCode(View profile, String code) {
        click(profile, R.id.button_add_validation_code);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText field = findEdit(dialog.getWindow().getDecorView());
        field.setText(code);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return field;
    }

    @Test
    public void validationCodeFollowsItsRulesAndCountsOnce() {
        View profile = tab(2, ProfileFragment.class);
        // Fixing the user's own code lets the test try it as a rejected input.
        prefs.setValidationCode("778882");
        int coins = prefs.getUserCoins();

        enterValidationCode(profile, "");
        assertEquals(str(R.string.alert_empty_code_content), ok());
        // Digit sums 40 and 43 are the edges of the accepted range.
        for (String good : new String[] {"777775", "779992"}) {
            enterValidationCode(profile, good);
            coins += 300;
            assertEquals(good, coins, prefs.getUserCoins());
            assertEquals(str(R.string.msg_correct_validation_code, 300), ShadowToast.getTextOfLatestToast());
        }
        // Used before, own code, sums 39 and 44, no 7, five and seven digits.
        for (String bad : new String[] {"777775", "778882", "777990", "779993", "999940", "79996", "7999900"}) {
            EditText field = enterValidationCode(profile, bad);
            assertEquals(bad, str(R.string.alert_wrong_validation_content), ok());
            assertEquals("", field.getText().toString());
        }
        // None of the seven rejected codes changed the balance, which stays 600 above the start.
        assertEquals(coins, prefs.getUserCoins());
    }

    @Test
    public void profileButtonsOpenTheirScreensAndContactUsWritesAnEmail() {
        View profile = tab(2, ProfileFragment.class);
        click(profile, R.id.button_reward_history);
        follow(RewardHistoryActivity.class);
        // Both the FAQ and terms screens show the up arrow in their action bar.
        for (int id : new int[] {R.id.button_faq, R.id.button_term_of_service}) {
            click(profile, id);
            Class<? extends AppCompatActivity> screen = id == R.id.button_faq ? FAQActivity.class
                    : TermOfServiceActivity.class;
            ActionBar bar = follow(screen).getSupportActionBar();
            assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        }

        click(profile, R.id.button_contact_us);
        // Contact us starts an ACTION_SENDTO mailto intent whose subject begins with the app name.
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getDataString(), mail.getDataString().startsWith("mailto:support@mail.example?subject="
                + str(R.string.app_name)));

        // With nothing to take the e-mail, startActivity throws and the app says so.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(profile, R.id.button_contact_us);
        assertEquals(str(R.string.alert_no_email_apps), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void inviteFriendsShowsAndCopiesOwnCodeAndBackReopensMain() {
        // The invite-friends screen is reached from the tasks tab (index 0), not from the profile
        // tab.
        click(tab(0, TasksFragment.class), R.id.button_task_invite_friends);
        InviteFriendsActivity invite = follow(InviteFriendsActivity.class);
        String code = prefs.getInviteCode();
        TextView second = invite.findViewById(R.id.text_instruction_2);
        assertTrue(second.getText().toString(), second.getText().toString().contains(code));

        // Tapping the second instruction copies the user's own invite code to the clipboard.
        second.performClick();
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Back finishes the screen and starts the main activity.
        invite.onBackPressed();
        assertTrue(invite.isFinishing());
        Intent next = shadowOf(invite).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), invite.getPackageManager().resolveActivity(next, 0).activityInfo.name);
    }
}
