/*
 * Handles the reminder alarms, whose Intent action is the reminder tag. The boost, cooler and
 * battery-save reminders each run only while their own switch is on, start their check with a
 * notifier, and schedule the next alarm after PreferenceUtils.getAlarmDelay(). The junk-file
 * reminder is stopped by zero remind days and reschedules with Toolbox.getAlarmTime(true). A
 * reminder that returns early sets no new alarm, so its chain ends there.
 */
package com.galrifen.cleaner.antivirus.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galrifen.cleaner.antivirus.data.TaskBattery;
import com.galrifen.cleaner.antivirus.data.TotalRamTask;
import com.galrifen.cleaner.antivirus.service.NotificationUtil;
import com.galrifen.cleaner.antivirus.utils.AlarmUtils;
import com.galrifen.cleaner.antivirus.utils.PreferenceUtils;
import com.galrifen.cleaner.antivirus.utils.SystemUtil;
import com.galrifen.cleaner.antivirus.utils.Toolbox;

import app.alarm.BatteryHighNotifier;
import app.alarm.BatteryLowNotifier;
import app.alarm.RamUsageNotifier;

/** Fires per reminder tag: checks the figure, posts its notification, sets the next alarm. */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String tag = intent.getAction();
        if (tag == null) {
            return;
        }
        // A null tag returns above, and unknown tags fall through to the default and are ignored.
        switch (tag) {
            case "alarm phone boost":
            case "alarm cpu cooler":
            case "alarm battery save":
                // The settings switch of a reminder is stored under its tag.
                if (!PreferenceUtils.sharedPreferences.getBoolean(tag, false)) {
                    return;
                }
                if (tag.equals("alarm phone boost")) {
                    new TotalRamTask(context, new RamUsageNotifier(context)).execute();
                } else if (tag.equals("alarm cpu cooler")) {
                    new TaskBattery(context, new BatteryHighNotifier(context)).run();
                } else {
                    new TaskBattery(context, new BatteryLowNotifier(context)).run();
                }
                // Rescheduled only after the switch check, so turning a reminder off ends its
                // repeats after the next firing.
                AlarmUtils.setAlarm(context, tag, PreferenceUtils.getAlarmDelay());
                break;
            case "alarm junk file":
                if (PreferenceUtils.getRemindDays() == 0) {
                    return;
                }
                // The next alarm is set even when a notification cannot be shown, so the reminder
                // keeps repeating.
                if (SystemUtil.canShowNotification()) {
                    NotificationUtil.getInstance().showNotification(context, 10007);
                }
                AlarmUtils.setAlarm(context, tag, Toolbox.getAlarmTime(true));
                break;
            default:
                break;
        }
    }
}
