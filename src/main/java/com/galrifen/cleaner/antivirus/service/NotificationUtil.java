/*
 * Builds the reminder notifications and the notification cleaner's summary. showNotification maps
 * a reminder id to a function and text, makes sure the channel exists, and posts. It uses the id
 * also as the PendingIntent request code, so each reminder keeps its own pending intent.
 * showCleanSummary posts one ongoing summary under id 145 that opens NotificationCleanActivity;
 * each call replaces the last. getInstance is synchronized so threads share one lazily built
 * object.
 */
package com.galrifen.cleaner.antivirus.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.galrifen.cleaner.antivirus.CleanMasterApp;
import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.screen.main.MainActivity;
import com.galrifen.cleaner.antivirus.utils.Config;

/** Reminder notifications 10004..10007; a tap opens MainActivity with "alarm open funtion". */
public class NotificationUtil {
    public static final String CHANNEL_REMINDER = "reminder";
    private static NotificationUtil instance;

    public static synchronized NotificationUtil getInstance() {
        if (instance == null) {
            instance = new NotificationUtil();
        }
        return instance;
    }

    public void showNotification(Context context, int id) {
        Config.FUNCTION function;
        int text;
        // An unknown id returns before any channel is created.
        switch (id) {
            case 10004:
                function = Config.FUNCTION.PHONE_BOOST;
                text = R.string.notify_phone_boost;
                break;
            case 10005:
                function = Config.FUNCTION.CPU_COOLER;
                text = R.string.notify_cpu_cooler;
                break;
            case 10006:
                function = Config.FUNCTION.POWER_SAVING;
                text = R.string.notify_battery_save;
                break;
            case 10007:
                function = Config.FUNCTION.JUNK_FILES;
                text = R.string.notify_junk_files;
                break;
            default:
                return;
        }
        // Creating a channel that already exists is allowed and only updates its name, so this can
        // run on every post.
        createChannel(context, CHANNEL_REMINDER, R.string.channel_reminder, NotificationManager.IMPORTANCE_DEFAULT);
        Intent intent = new Intent(context, MainActivity.class)
                .putExtra("alarm open funtion", function.id)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The id as request code keeps the four reminders' intents apart, and FLAG_UPDATE_CURRENT
        // refreshes the extra for a repeated id. FLAG_IMMUTABLE is required from Android 12.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_REMINDER)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(context.getString(function.title))
                .setContentText(context.getString(text))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        // Posting with the same id replaces an earlier reminder of that kind.
        NotificationManagerCompat.from(context).notify(id, builder.build());
    }

    /** Notification cleaner summary (channel "10101", id 145, as CancelNotificationRunnable removes it). */
    public void showCleanSummary(android.service.notification.StatusBarNotification latest, int count) {
        // The context comes from CleanMasterApp.instance, so that must be set before a call.
        Context context = CleanMasterApp.instance;
        createChannel(context, "10101", R.string.nc_title, NotificationManager.IMPORTANCE_LOW);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 145,
                new Intent(context, com.galrifen.cleaner.antivirus.screen.notificationClean.NotificationCleanActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManagerCompat.from(context).notify(145, new NotificationCompat.Builder(context, "10101")
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(context.getResources().getQuantityString(R.plurals.nc_cleaned, count, count))
                .setContentText(latest.getPackageName())
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .build());
    }

    public void cancelNotification(int id) {
        NotificationManagerCompat.from(CleanMasterApp.instance).cancel(id);
    }

    /**
     * Channels exist from Android 8; before that nothing is created and the builder's channel id
     * is ignored.
     */
    public static void createChannel(Context context, String channelId, int name, int importance) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(channelId, context.getString(name), importance));
        }
    }
}
