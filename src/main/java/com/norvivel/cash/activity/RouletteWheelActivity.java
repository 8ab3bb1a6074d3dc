/*
 * Runs a roulette wheel of eight 45-degree sectors that pays coins from a limited stock of spins.
 * spin uses the stored spin count to decide whether a special prize is due, computeSpinDegree
 * turns that into a rotation and records the final angle in lastDegree, and when the five-second
 * animation ends onSpinResult pays and highlights the sector under that angle. Once attempts reach
 * zero, startCountdown records a start time, schedules a notification and posts this Runnable,
 * which ticks every second until five hours have passed and then restores three attempts.
 * Attempts, spin count, timer start and the video-offer flag all live in userPreferences.
 */
package com.norvivel.cash.activity;

import android.animation.Animator;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvivel.cash.R;
import com.norvivel.cash.core.manager.AppSession;
import com.norvivel.cash.core.manager.OfferManager;
import com.norvivel.cash.core.notification.NotificationRouletteReceiver;

import java.util.Random;

public class RouletteWheelActivity extends RewardActivity implements Runnable {


    @BindView(R.id.image_roulette_arrow) ImageView mRouletteWheel;
    @BindView(R.id.text_coins_count) TextView mToolbarCoins;
    @BindView(R.id.text_roulette_wheel_times) TextView mRouletteWheelTimes;
    @BindView(R.id.text_time_left) TextView mTimeLeftCounter;
    @BindView(R.id.table_wheel_time) LinearLayout mLeftTimeTable;
    @BindView(R.id.text_time_left_msg) LinearLayout mLeftTimeMsg;

    @BindView(R.id.image_100) ImageView mRoulette100;
    @BindView(R.id.image_25) ImageView mRoulette25;
    @BindView(R.id.image_3) ImageView mRoulette250;
    @BindView(R.id.image_5) ImageView mRoulette5;
    @BindView(R.id.image_15) ImageView mRoulette15;
    @BindView(R.id.image_50) ImageView mRoulette50;
    @BindView(R.id.image_1) ImageView mRoulette500;
    @BindView(R.id.image_one_more) ImageView mRouletteOneMore;

    /**
     * Sector views in the same order as inactiveImages and the activeImages table in
     * highlightSector; index i covers angles up to (i + 1) * 45.
     */
    private ImageView[] sectorImages;

    /**
     * Created with the activity on the main thread, so run and its reposts execute there.
     */
    private Handler handler = new Handler();
    private Random random = new Random();

    /**
     * The wheel's angle after the last spin, 1..360. computeSpinDegree relies on it matching the
     * view's real rotation modulo 360.
     */
    private int lastDegree = 0;

    int[] inactiveImages = new int[]{
            R.drawable.txt_100,
            R.drawable.txt_25,
            R.drawable.txt_250,
            R.drawable.txt_5,
            R.drawable.txt_15,
            R.drawable.txt_50,
            R.drawable.txt_500,
            R.drawable.txt_one_more
    };
    /**
     * Remembers the highlighted sector so the next spin can switch that image back to its inactive
     * drawable.
     */
    private int selectedIndex = 0;

    enum WheelSector {
        PRIZE_100, PRIZE_250, PRIZE_500, NO_SPECIAL;

        /**
         * A 100 or 250 prize is forced every SPECIAL_INTERVAL spins and the 500 prize at
         * CYCLE_LENGTH; the DEGREE constants mark sector bounds.
         */
        static int CYCLE_LENGTH = 100, SPECIAL_INTERVAL = 20;
        static int DEGREE_0 = 0, DEGREE_45 = 45, DEGREE_90 = 90, DEGREE_135 = 135;
        static int DEGREE_270 = 270, DEGREE_315 = 315;
    }

    /**
     * Returns the extra rotation for the next spin: first the target angle, then a turn from
     * lastDegree to that angle plus two to four full turns. Example: lastDegree 100, target 30 and
     * two turns give 360 - 100 + 720 + 30 = 1010, and 100 + 1010 = 1110, which is 30 modulo 360.
     */
    private int computeSpinDegree(WheelSector special) {
        int degree;
        if (special == WheelSector.NO_SPECIAL) {
            Log.d("WHEEL", "getDegree: NO_SPECIAL");
            // Random angle 1..360; below, an angle in 1..45, 91..135 or 271..315 is raised by 45
            // into the next band, so a normal spin never stops in the 100, 250 or 500 band.
            degree = random.nextInt(360) + 1;
            // Move off the 500, 250 and 100 sectors when no special prize is due
            if (degree > WheelSector.DEGREE_270 & degree <= WheelSector.DEGREE_315
                    || degree > WheelSector.DEGREE_90 & degree <= WheelSector.DEGREE_135
                    || degree > WheelSector.DEGREE_0 & degree <= WheelSector.DEGREE_45)
                degree += WheelSector.DEGREE_45;
        } else {
            Log.d("WHEEL", "getDegree: SPECIAL");
            // 1..45, so a special spin lands inside the band (shiftingDegree, shiftingDegree + 45]
            // that highlightSector pays.
            int relativeRandomDegree = random.nextInt(WheelSector.DEGREE_45) + 1;
            int shiftingDegree;
            // PRIZE_250 targets 91..135 and PRIZE_500 targets 271..315; the remaining case, which
            // from spin can only be PRIZE_100, targets 1..45.
            if (special == WheelSector.PRIZE_250) {
                shiftingDegree = WheelSector.DEGREE_90;
            } else if (special == WheelSector.PRIZE_500) {
                shiftingDegree = WheelSector.DEGREE_270;
            } else {
                shiftingDegree = WheelSector.DEGREE_0;
            }
            degree = shiftingDegree + relativeRandomDegree;
        }

        int rotation = 360 - lastDegree + (random.nextInt(3) + 2) * 360 + degree;
        lastDegree = degree;

        Log.d("WHEEL", " = " + rotation + " | " + lastDegree);
        return rotation;
    }

    /**
     * Pays selectedPrize when currentDegree lies in (from, to], then highlights the sector
     * containing currentDegree; the loop stops at the first bound not below it, so 200 lights
     * index 4 (the 15 image) and 360 lights index 7.
     */
    private void highlightSector(int from, int to, int currentDegree, int selectedPrize) {
        if (currentDegree <= to & currentDegree > from) {
            // Get the prize
            Log.d("WHEEL", "checkDegree: price=" + selectedPrize);
            analyticsTracker.addCoins(this, selectedPrize);
        }
        int[] degrees = new int[]{
                45, 90, 135, 180, 225, 270, 315, 360
        };
        int[] activeImages = new int[]{
                R.drawable.txt_100_active,
                R.drawable.txt_25_active,
                R.drawable.txt_250_active,
                R.drawable.txt_5_active,
                R.drawable.txt_15_active,
                R.drawable.txt_50_active,
                R.drawable.txt_500_active,
                R.drawable.txt_one_more_active
        };
        for(int i = 0; i < degrees.length; i++) {
            if(currentDegree <= degrees[i]){
                sectorImages[i].setImageResource(activeImages[i]);
                selectedIndex = i;
                break;
            }
        }
    }

    /**
     * The spin-reward flag is set before the video plays, so grantReward in RewardActivity grants
     * one spin instead of coins. AdColony is tried only when Vungle's show returns false, and the
     * toast appears only when both return false.
     */
    void watchVideoForSpin(DialogInterface dialog, int which) {
        userPreferences.setSpinReward(true);
        if (!offerManager.getProvider(OfferManager.AdNetwork.VUNGLE).show(this)
                && !offerManager.getProvider(OfferManager.AdNetwork.ADCOLONY).show(this)) {
            Toast.makeText(this, R.string.msg_no_available_tasks, Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.toolbar_button_get_free_coins)
    protected void getFreeCoins() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Opens the main screen by its action string with open_earn set, then finishes this
        // screen.
        startActivity(new Intent(getString(R.string.activity_main))
                .putExtra("open_earn", true));
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Init layout
        setContentView(R.layout.activity_roulette_wheel);
        ButterKnife.bind(this);

        sectorImages = new ImageView[]{
                mRoulette100, mRoulette25, mRoulette250, mRoulette5, mRoulette15,
                mRoulette50, mRoulette500, mRouletteOneMore
        };

        setupToolbar(R.string.title_roulette_wheel, false);

        adLoader.load();

        // Reset the attempts if the stored start time lies too far ahead
        if (userPreferences.getTimerStart() > SystemClock.elapsedRealtime() + 18000000L) {
            userPreferences.setSpinAttempts(3);
            userPreferences.setTimerStart(0L);
        }

        startCountdown();

        mRouletteWheel.setOnClickListener(RouletteWheelClickRelay.create(this));
    }

    /**
     * True hides the countdown table and shows the message row; false does the opposite.
     */
    private void setTimerVisible(boolean visible) {
        mLeftTimeTable.setVisibility(visible ? View.GONE : View.VISIBLE);
        mLeftTimeMsg.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    final void exitToMain(DialogInterface dialog, int which) {
        onBackPressed();
    }

    private void showWatchVideoDialog() {
        dialogHelper.showConfirmDialog(this, R.string.title_watch_video,
                getString(R.string.alert_watch_video),
                R.string.alert_no, R.string.title_watch_video,
                RouletteWheelDialogRelay.create(this));
    }

    /**
     * degree is the wheel's final angle, 1..360. Each 45-degree band pays its prize. The last band
     * pays nothing but adds one attempt.
     */
    public void onSpinResult(int degree) {
        // Bands are (from, to]: 45 pays 100 and 46 pays 25. Each call also reruns the highlight
        // loop, which picks the same sector for a given degree.
        highlightSector(0, 45, degree, 100);
        highlightSector(45, 90, degree, 25);
        highlightSector(90, 135, degree, 250);
        highlightSector(135, 180, degree, 5);
        highlightSector(180, 225, degree, 15);
        highlightSector(225, 270, degree, 50);
        highlightSector(270, 315, degree, 500);

        // The "one more" sector gives an extra attempt
        if (degree > 315 & degree <= 360) {
            // Adds one to the stored attempts and animates the new count into the counter from the
            // top.
            userPreferences.setSpinAttempts(userPreferences.getSpinAttempts() + 1);
            appSession.animateText(mRouletteWheelTimes,
                    String.valueOf(userPreferences.getSpinAttempts()),
                    AppSession.Direction.TOP_TO_BOTTOM);
        }
    }

    // Spin the roulette wheel
    void spin(View v) {
        if (userPreferences.getSpinAttempts() > 0) {
            int lap = userPreferences.getSpinCount();

            // Lap 100 gets the 500 prize and is checked before the interval test. Any other
            // multiple of 20, 0 included, gets 250 or 100 on a coin toss, and every other lap gets
            // no special prize. Example: lap 40 gives 250 or 100, while lap 41 gives neither.
            WheelSector sector = (lap == WheelSector.CYCLE_LENGTH) ? WheelSector.PRIZE_500 :
                    (lap % WheelSector.SPECIAL_INTERVAL == 0) ?
                            (random.nextBoolean() ? WheelSector.PRIZE_250 : WheelSector.PRIZE_100) :
                            WheelSector.NO_SPECIAL;

            int degree = computeSpinDegree(sector);

            // Update the views
            userPreferences.setSpinAttempts(userPreferences.getSpinAttempts() - 1);
            // The count rises by one per spin and drops to 0 after the lap-100 spin, so the next
            // cycle starts on a lap that is itself a multiple of 20.
            userPreferences.setSpinCount(lap == WheelSector.CYCLE_LENGTH ? 0 : userPreferences.getSpinCount() + 1);
            appSession.animateText(mRouletteWheelTimes,
                    String.valueOf(userPreferences.getSpinAttempts()),
                    AppSession.Direction.BOTTOM_TO_TOP);
            // rotationBy adds to the view's current rotation, which is why computeSpinDegree
            // subtracts lastDegree.
            mRouletteWheel.animate().rotationBy(degree).setDuration(5000).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Taps on the wheel are disabled for the length of the animation, and the
                    // previous highlight switches back to its inactive image.
                    mRouletteWheel.setClickable(false);
                    sectorImages[selectedIndex].setImageResource(inactiveImages[selectedIndex]);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    mRouletteWheel.setClickable(true);
                    // lastDegree already holds the final angle set by computeSpinDegree.
                    onSpinResult(lastDegree);

                    startCountdown();

                    adLoader.show();

                    // No more attempts left, watch ad for more
                    if (userPreferences.getSpinAttempts() == 0 && userPreferences.shouldOfferVideo()) {
                        // The flag is cleared once the offer is shown and run sets it again when
                        // it restores the attempts, so the offer appears once per countdown.
                        showWatchVideoDialog();
                        userPreferences.setOfferVideo(false);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        } else {
            // With no attempts left, a tap opens a dialog offering more spins instead of spinning.
            dialogHelper.showActionDialog(this,
                    getString(R.string.alert_sorry_title),
                    getString(R.string.alert_reduce_attempts),
                    R.string.button_get_more, RouletteWheelDialogHandler.create(this));
        }
    }

    protected void startCountdown() {
        // A start time of 0 means no countdown is running. A new countdown records the current
        // time and schedules the notification five hours ahead, while an existing one keeps its
        // start, so the remaining time survives leaving the screen.
        if (userPreferences.getSpinAttempts() <= 0) {
            if (userPreferences.getTimerStart() == 0L) {
                userPreferences.setTimerStart(SystemClock.elapsedRealtime());
                NotificationRouletteReceiver.schedule(this, 18000000L);
            }
            // Posting runs the tick right away, so the counter shows a value before the first
            // one-second delay.
            handler.post(this);
            setTimerVisible(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Resume the countdown
        startCountdown();
        mRouletteWheelTimes.setText(String.valueOf(userPreferences.getSpinAttempts()));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the ticking while the screen is hidden; onResume restarts it through
        // startCountdown.
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        // Remaining milliseconds of the five-hour window. Example: 3,725,000 ms is 3725 s, or 1
        // hour, 2 minutes and 5 seconds, shown as 1:02:05 with minutes and seconds padded to two
        // digits.
        long timeLeft = userPreferences.getTimerStart()
                + 18000000L - SystemClock.elapsedRealtime();

        long timeLeftSec = timeLeft / 1000;
        int hours = (int) (timeLeftSec / 3600);
        int minutes = (int) ((timeLeftSec - hours * 3600) / 60);
        int seconds = (int) (timeLeftSec - hours * 3600 - minutes * 60);

        mTimeLeftCounter.setText(hours + ":"
                + ((minutes < 10) ? "0" + minutes : minutes) + ":"
                + ((seconds < 10) ? "0" + seconds : seconds));

        if (timeLeft > 0) {
            handler.postDelayed(this, 1000);
        } else {
            // When the time is up, attempts go back to three, the video offer is re-enabled and
            // the start is cleared, so the next empty stock begins a fresh countdown.
            handler.removeCallbacks(this);

            // Default value
            userPreferences.setSpinAttempts(3);
            userPreferences.setOfferVideo(true);
            userPreferences.setTimerStart(0L);

            // Update attempts
            mRouletteWheelTimes.setText(String.valueOf(userPreferences.getSpinAttempts()));

            setTimerVisible(true);
        }
    }
}
