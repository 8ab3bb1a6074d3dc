/*
 * Schedules the daily reminder and the roulette reminder through their receivers, then checks the
 * resulting alarms in the shadow alarm manager. It then fires each alarm and checks that the
 * posted notification's tap intent resolves to the expected activity. Both shadows wrap services
 * of the one test application, so alarms and notifications created through app are visible to the
 * assertions. The fire helper must idle the main looper after firing, because the notification
 * exists only once the receiver has run.
 */
package com.norvivel.cash;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.norvivel.cash.activity.MainActivity;
import com.norvivel.cash.activity.RouletteWheelActivity;
import com.norvivel.cash.core.notification.NotificationReceiver;
import com.norvivel.cash.core.notification.NotificationRouletteReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNotificationManager;

/** Alarms set by the schedule methods deliver the receivers, whose notifications open the app. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms =
            shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

    /** Fires the alarm; returns the intent a tap on its notification starts. */
    private Intent fire(ScheduledAlarm alarm, int id, Class<?> screen) {
        // fireAlarm only delivers the alarm's intent. The idle that follows runs the receiver, so
        // the notification is posted before it is looked up by id.
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = notifications.getNotification(id);
        assertNotNull(notification);
        assertTrue(shadowOf(notification.contentIntent).isActivityIntent());
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        // Resolving through the package manager checks the component the intent actually reaches,
        // whether it names its class or only an action.
        assertEquals(screen.getName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return intent;
    }

    @Test
    public void scheduledRemindersPostNotificationsOpeningTheirScreens() {
        long now = System.currentTimeMillis();
        NotificationReceiver.schedule(app);
        ScheduledAlarm daily = alarms.peekNextScheduledAlarm();
        // The daily alarm repeats every INTERVAL_DAY, and its first trigger is one day after now,
        // within 1000 ms of slack.
        assertEquals(AlarmManager.INTERVAL_DAY, daily.interval);
        assertEquals(AlarmManager.INTERVAL_DAY, daily.triggerAtTime - now, 1000);

        NotificationRouletteReceiver.schedule(app, 1000L);
        NotificationRouletteReceiver.schedule(app, 5000L);
        // Two roulette schedule calls still leave two alarms in total, the daily one plus one
        // roulette alarm. The second call therefore replaces the first instead of adding another.
        assertEquals(2, alarms.getScheduledAlarms().size());
        ScheduledAlarm roulette = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, roulette.type);
        // The exact match, with no slack, holds only if the test clock has not moved since
        // schedule read it. The 5000 ms from the later call is the one kept.
        assertEquals(SystemClock.elapsedRealtime() + 5000L, roulette.triggerAtTime);

        // Only the daily notification, id 1, is checked for the "notification" extra. The roulette
        // notification uses id 2.
        assertTrue(fire(daily, 1, MainActivity.class).getBooleanExtra("notification", false));
        fire(roulette, 2, RouletteWheelActivity.class);
        // Firing the second alarm does not remove the first notification.
        assertEquals(2, notifications.size());
    }
}
