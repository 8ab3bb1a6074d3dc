/*
 * Each setting is a getter and setter pair over one key in the earn_cash_settings preferences
 * file. Getters return a fixed default while the key was never written, and setters write through
 * apply. All state lives in that file, so every EarnRepository made for the same app shares it.
 */
package com.norvivel.cash.core.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings and coin balance, kept in one SharedPreferences file so they survive
 * restarts.
 */
public class EarnRepository {
    private static final String PREFS_NAME = "earn_cash_settings";

    /**
     * These key strings are what is stored on disk; renaming one makes the old value unreadable,
     * and its getter falls back to the default.
     */
    private static final String KEY_NOTIFY = "notify";
    private static final String KEY_INVITE_CODE = "invite_code";
    private static final String KEY_LAST_WELCOME_DATE = "last_welcome_date";
    private static final String KEY_DOUBLE_REWARD_COINS = "double_reward_coins";
    private static final String KEY_SPIN_REWARD = "spin_reward";
    private static final String KEY_SPIN_ATTEMPTS = "spin_attempts";
    private static final String KEY_TIMER_START = "timer_start";
    private static final String KEY_SPIN_COUNT = "spin_count";
    private static final String KEY_OFFER_VIDEO = "offer_video";
    private static final String KEY_USED_INVITE_CODE = "used_invite_code";
    private static final String KEY_VALIDATION_CODE = "validation_code";
    private static final String KEY_USER_COINS = "user_coins";

    private final SharedPreferences prefs;

    public EarnRepository(Context context) {
        // MODE_PRIVATE limits the file to this app.
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean shouldNotify() {
        // Defaults to true until clearNotifyFlag has run; there is no setter that turns it back
        // on.
        return prefs.getBoolean(KEY_NOTIFY, true);
    }

    public void clearNotifyFlag() {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following read sees the change.
        prefs.edit().putBoolean(KEY_NOTIFY, false).apply();
    }

    public String getInviteCode() {
        // Null until an invite code is stored.
        return prefs.getString(KEY_INVITE_CODE, null);
    }

    public void setInviteCode(String inviteCode) {
        prefs.edit().putString(KEY_INVITE_CODE, inviteCode).apply();
    }

    public long getLastWelcomeDate() {
        // 0 means no welcome date was ever saved.
        return prefs.getLong(KEY_LAST_WELCOME_DATE, 0L);
    }

    public void setLastWelcomeDate(long date) {
        prefs.edit().putLong(KEY_LAST_WELCOME_DATE, date).apply();
    }

    public int getDoubleRewardCoins() {
        return prefs.getInt(KEY_DOUBLE_REWARD_COINS, 0);
    }

    public void setDoubleRewardCoins(int coins) {
        prefs.edit().putInt(KEY_DOUBLE_REWARD_COINS, coins).apply();
    }

    /**
     * True while coins waiting to be doubled are stored.
     */
    public boolean isDoubleReward() {
        // For example, 0 stored coins gives false and 50 gives true; a negative count also gives
        // false.
        return getDoubleRewardCoins() > 0;
    }

    public boolean isSpinReward() {
        return prefs.getBoolean(KEY_SPIN_REWARD, false);
    }

    public void setSpinReward(boolean spinReward) {
        prefs.edit().putBoolean(KEY_SPIN_REWARD, spinReward).apply();
    }

    public int getSpinAttempts() {
        // With nothing stored, 3 attempts are reported.
        return prefs.getInt(KEY_SPIN_ATTEMPTS, 3);
    }

    public void setSpinAttempts(int attempts) {
        prefs.edit().putInt(KEY_SPIN_ATTEMPTS, attempts).apply();
    }

    public long getTimerStart() {
        return prefs.getLong(KEY_TIMER_START, 0L);
    }

    public void setTimerStart(long timerStart) {
        prefs.edit().putLong(KEY_TIMER_START, timerStart).apply();
    }

    public int getSpinCount() {
        return prefs.getInt(KEY_SPIN_COUNT, 0);
    }

    public void setSpinCount(int spinCount) {
        prefs.edit().putInt(KEY_SPIN_COUNT, spinCount).apply();
    }

    public boolean shouldOfferVideo() {
        // Defaults to true until setOfferVideo(false) is stored.
        return prefs.getBoolean(KEY_OFFER_VIDEO, true);
    }

    public void setOfferVideo(boolean offerVideo) {
        prefs.edit().putBoolean(KEY_OFFER_VIDEO, offerVideo).apply();
    }

    public String getUsedInviteCode() {
        return prefs.getString(KEY_USED_INVITE_CODE, null);
    }

    public void setUsedInviteCode(String inviteCode) {
        prefs.edit().putString(KEY_USED_INVITE_CODE, inviteCode).apply();
    }

    public String getValidationCode() {
        return prefs.getString(KEY_VALIDATION_CODE, null);
    }

    public void setValidationCode(String validationCode) {
        prefs.edit().putString(KEY_VALIDATION_CODE, validationCode).apply();
    }

    public int getUserCoins() {
        // A new install starts at 0 coins.
        return prefs.getInt(KEY_USER_COINS, 0);
    }

    public void setUserCoins(int coins) {
        // Stores the value as given, with no range check here, so callers decide whether a balance
        // may go below zero.
        prefs.edit().putInt(KEY_USER_COINS, coins).apply();
    }
}
