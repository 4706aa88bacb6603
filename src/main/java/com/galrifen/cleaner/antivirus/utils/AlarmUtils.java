/*
 * Schedules and cancels one-shot wake-up alarms that broadcast to AlarmReceiver, one for each tag
 * string. setAlarm and cancelAlarm both rebuild the PendingIntent through getPendingIntent, so a
 * given tag always yields the same action and request code. As a result, setting a tag again
 * replaces its earlier alarm rather than adding another, and cancelling finds the alarm that was
 * set.
 */
package com.galrifen.cleaner.antivirus.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.galrifen.cleaner.antivirus.receiver.AlarmReceiver;

/** One reminder alarm per tag; the tag is the intent action AlarmReceiver receives. */
public class AlarmUtils {

    public static void setAlarm(Context context, String tag, long delay) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The trigger is wall-clock now plus delay in milliseconds, and RTC_WAKEUP wakes the
        // device when it fires.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delay, getPendingIntent(context, tag));
    }

    public static void cancelAlarm(Context context, String tag) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = getPendingIntent(context, tag);
        alarmManager.cancel(pendingIntent);
        // Cancelling the PendingIntent itself, after the alarm, leaves no live token behind for
        // this tag.
        pendingIntent.cancel();
    }

    private static PendingIntent getPendingIntent(Context context, String tag) {
        Intent intent = new Intent(context, AlarmReceiver.class).setAction(tag);
        return PendingIntent.getBroadcast(context, tag.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
