package com.norvivel.cash.core.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.norvivel.cash.R;

/**
 * Tells the user the roulette has its spins again. schedule sets a one-shot alarm, and the
 * notification it posts opens the roulette screen.
 */
public class NotificationRouletteReceiver extends BroadcastReceiver {

    private static final int NOTIFICATION_ID = 2;

    /**
     * Replaces any alarm set earlier by this method, since the PendingIntent is the same.
     */
    public static void schedule(Context context, long delayMs) {
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, 0,
                new Intent(context, NotificationRouletteReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + delayMs, alarmIntent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationReceiver.post(context, NOTIFICATION_ID, R.string.notification_roulette_text,
                new Intent(context.getString(R.string.activity_roulette_wheel)));
    }
}
