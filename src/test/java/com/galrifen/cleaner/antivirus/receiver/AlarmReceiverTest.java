/*
 * Checks the reminder alarms: scheduling a tagged alarm, firing it into the receiver, and the
 * notification and rescheduling that follow. It also checks the readings each reminder needs
 * before it posts. AsyncTask work runs inline, and the main looper is idled after each receive so
 * that notifications exist before they are checked.
 */
package com.galrifen.cleaner.antivirus.receiver;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.galrifen.cleaner.antivirus.screen.main.MainActivity;
import com.galrifen.cleaner.antivirus.utils.AlarmUtils;
import com.galrifen.cleaner.antivirus.utils.Config;
import com.galrifen.cleaner.antivirus.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        // Both keys are zeroed before each test, so the receiver starts from the same stored
        // values every time.
        PreferenceUtils.sharedPreferences.edit().putInt("not dissturb start", 0).putInt("not dissturb end", 0).commit();
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Enables the reminder under its tag and fires it at two levels. At atEdge no notification
     * with that id may exist, and at pastEdge one must. The order matters, because a notification
     * posted at the first level would still be there at the second.
     */
    private void check(String tag, int id, Runnable atEdge, Runnable pastEdge) {
        PreferenceUtils.setPreference(tag, true);
        for (Runnable level : new Runnable[]{atEdge, pastEdge}) {
            level.run();
            new AlarmReceiver().onReceive(app, new Intent(tag));
            shadowOf(getMainLooper()).idle();
            assertEquals(level == pastEdge, notifications.getNotification(id) != null);
        }
    }

    private void battery(int level) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100));
    }

    private void ram(long used) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // With a total of 100, the used amount is a percentage: ram(71) leaves availMem 29, so 71
        // of 100 is in use.
        info.totalMem = 100;
        info.availMem = 100 - used;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
    }

    @Test
    public void alarmTagFiresTheReceiverWhichPostsItsNotificationAndRearms() {
        PreferenceUtils.setRemindDays(1);
        AlarmUtils.setAlarm(app, "alarm junk file", 1000);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // Trigger times are compared with a one-minute tolerance, because the clock moves between
        // scheduling and checking.
        assertTrue(Math.abs(alarm.triggerAtTime - System.currentTimeMillis() - 1000) < 60_000);
        alarms.fireAlarm(alarm);
        shadowOf(getMainLooper()).idle();

        Notification notification = notifications.getNotification(10007);
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(Config.FUNCTION.JUNK_FILES.id, open.getIntExtra("alarm open funtion", 0));
        // After firing, the alarm is expected to be scheduled again one day out, matching the
        // remind-days value of 1.
        long nextDay = System.currentTimeMillis() + AlarmManager.INTERVAL_DAY;
        assertTrue(Math.abs(alarms.peekNextScheduledAlarm().triggerAtTime - nextDay) < 60_000);
    }

    @Test
    public void remindersPostOnlyPastTheirThresholds() {
        // The thresholds as exercised: phone boost posts above 70 percent memory used, cpu cooler
        // above battery level 40, and battery save below level 20.
        check("alarm phone boost", 10004, () -> ram(70), () -> ram(71));
        check("alarm cpu cooler", 10005, () -> battery(40), () -> battery(41));
        check("alarm battery save", 10006, () -> battery(20), () -> battery(19));
    }
}
