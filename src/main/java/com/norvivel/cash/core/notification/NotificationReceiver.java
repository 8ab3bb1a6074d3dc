package com.norvivel.cash.core.notification;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.norvivel.cash.R;

/**
 * Daily reminder. schedule sets a repeating alarm that delivers this receiver once a day, and each
 * delivery posts a notification that opens the main screen with the "notification" extra.
 */
public class NotificationReceiver extends BroadcastReceiver {

    private static final String CHANNEL_ID = "reminders";
    private static final int NOTIFICATION_ID = 1;

    /**
     * Replaces any earlier schedule, since the PendingIntent is the same. The first reminder
     * comes a day from now.
     */
    public static void schedule(Context context) {
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, 0,
                new Intent(context, NotificationReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,
                AlarmManager.INTERVAL_DAY, alarmIntent);
    }

    /**
     * Posts a notification with the text textRes whose tap starts intent inside this app. The
     * channel is created first where channels exist; creating it again changes nothing.
     */
    static void post(Context context, int id, int textRes, Intent intent) {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notification_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        intent.setPackage(context.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent contentIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(textRes))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        notificationManager.notify(id, builder.build());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        post(context, NOTIFICATION_ID, R.string.notification_daily_text,
                new Intent(context.getString(R.string.activity_main))
                        .putExtra("notification", true));
    }
}
