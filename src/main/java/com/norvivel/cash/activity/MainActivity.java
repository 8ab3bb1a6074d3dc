/*
 * Main screen: a three-page pager of tasks, rewards and profile behind a tab layout, plus a banner
 * ad. onCreate schedules the notification once while the flag is set, and creates an invite code
 * if none is stored. It also grants a once-a-day welcome gift of 20 coins with a dialog, adds 10
 * coins on a fresh launch from a notification, and opens the first tab when asked. The free-coins
 * button and the welcome dialog's button both stay on this screen and select tab 0.
 */
package com.norvivel.cash.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvivel.cash.R;
import com.norvivel.cash.activity.fragments.ProfileFragment;
import com.norvivel.cash.activity.fragments.RewardsFragment;
import com.norvivel.cash.activity.fragments.TasksFragment;
import com.norvivel.cash.core.notification.NotificationReceiver;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;

public class MainActivity extends RewardActivity {
    @BindView(R.id.tabs)
    TabLayout mTabsTabLayout;

    /**
     * Select the tab at the given index
     */
    private void selectTab(int tabIndex) {
        // Tabs exist only after setupWithViewPager in onCreate has run, because getTabAt returns
        // null for a missing index.
        mTabsTabLayout
                .getTabAt(tabIndex)
                .select();
    }

    /**
     * Matches the DialogInterface click callback signature and ignores which button was pressed.
     */
    void onWelcomeGiftButtonClicked(DialogInterface dialog, int which)
    {
        selectTab(0);
    }

    @Override
    @OnClick(R.id.toolbar_button_get_free_coins)
    protected void getFreeCoins(View view) {
        // Replaces the base behaviour, which would restart the main activity, with a switch to the
        // first tab.
        selectTab(0);
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        adLoader.loadAd((AdView)findViewById(R.id.ad_view));
        ViewPager viewPager = (ViewPager)findViewById(R.id.container);
        viewPager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager()));
        // Tabs are built from the adapter, one per page, titled by getPageTitle.
        mTabsTabLayout.setupWithViewPager(viewPager);
        mTabsTabLayout.setSelectedTabIndicatorColor(getResources().getColor(android.R.color.white));
        if (userPreferences.shouldNotify())
        {
            NotificationReceiver.schedule(this);
            // Clearing the flag right after scheduling means later creations skip scheduling until
            // the flag is set again.
            userPreferences.clearNotifyFlag();
        }
        if (userPreferences.getInviteCode() == null)
        {
            // The UUID has 32 hex characters once its dashes are removed, and substring(7, 16)
            // keeps the 9 characters at indices 7 to 15.
            String inviteCode = UUID.randomUUID().toString().toUpperCase().replaceAll("-", "").substring(7, 16);
            userPreferences.setInviteCode(inviteCode);
        }
        // Fixed locale keeps the digits parseable by Long.valueOf
        String todayText = new SimpleDateFormat("yyyyMMdd", Locale.US).format(Calendar.getInstance().getTime());
        // Fixed-width yyyyMMdd digits put the year first, so a later day always gives a larger
        // number.
        long today = Long.valueOf(todayText);
        // The stored date rises to today, so the gift is granted at most once per calendar day. If
        // the clock moves back, no gift comes until it passes the stored date again.
        if (today > userPreferences.getLastWelcomeDate())
        {
            analyticsTracker.addCoins(this, 20);
            userPreferences.setLastWelcomeDate(today);
            dialogHelper.showActionDialog(this, getString(R.string.alert_welcome_gift_title), getString(R.string.alert_gift_content), R.string.button_get_more, MainActivityDialogRelay.create(this));
        }
        // Only a fresh start pays the notification bonus, not a recreation such as a rotation
        if (savedInstanceState == null && getIntent().getBooleanExtra("notification", false)) {
            analyticsTracker.addCoins(this, 10);
        }
        // Set by BaseActivity.getFreeCoins when another screen sends the user here to earn coins.
        if (getIntent().getBooleanExtra("open_earn", false)) {
            selectTab(0);
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        analyticsTracker.track(this);
    }

    public static class SectionFragment extends Fragment {
        /**
         * Maps section 1 to tasks, 2 to rewards and 3 to profile, and stores the number under
         * "section_number" in the fragment's arguments.
         */
        public static Fragment newInstance(int sectionNumber) {
            Fragment fragment = null;

            switch  (sectionNumber) {
                case 1:
                    fragment = new TasksFragment();
                    break;
                case 2:
                    fragment = new RewardsFragment();
                    break;
                case 3:
                    fragment = new ProfileFragment();
                    break;
            }

            Bundle args = new Bundle();
            args.putInt("section_number", sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

    }

    public class SectionsPagerAdapter extends FragmentPagerAdapter {
        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Pager positions start at 0 and sections at 1, so position 0 becomes section 1
            // (tasks).
            return SectionFragment.newInstance(position + 1);
        }

        @Override
        public int getCount() {
            // Three pages, matching the three sections in newInstance and the three titles below.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String object;

            switch (position) {
                case 0:
                    object = getString(R.string.title_tasks);
                    break;
                case 1:
                    object = getString(R.string.title_tab_rewards);
                    break;
                case 2:
                    object = getString(R.string.title_profile);
                    break;
                default:
                    // Positions past the third page get no title.
                    object = null;
            }

            return object;
        }
    }
}
