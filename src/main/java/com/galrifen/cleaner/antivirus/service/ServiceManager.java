/*
 * Runs as a started service that moves itself to the foreground with one ongoing, low-importance
 * notification. onStartCommand first ensures the channel exists, then builds the notification.
 * Tapping its body opens MainActivity with no function, and its three action buttons open
 * MainActivity with the junk, boost and cooler function ids. openFunction gives each PendingIntent
 * its own request code, so the four intents, which differ only in extras, do not collapse into
 * one. START_STICKY asks the system to recreate the service after it is killed, and onTimeout and
 * onDestroy take it and its notification down.
 */
package com.galrifen.cleaner.antivirus.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.screen.main.MainActivity;
import com.galrifen.cleaner.antivirus.utils.Config;

/** The notification manager: one ongoing notification whose buttons open the main functions. */
public class ServiceManager extends Service {
    /**
     * Serves both as the foreground notification id and as the base that openFunction subtracts
     * request codes from.
     */
    public static final int NOTIFICATION_ID = 10001;
    public static final String CHANNEL_SERVICE = "notification manager";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The channel has to exist before a notification is posted on it, so it is created on
        // every start, ahead of the builder.
        NotificationUtil.createChannel(this, CHANNEL_SERVICE, R.string.channel_service, NotificationManager.IMPORTANCE_LOW);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_SERVICE)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.service_text))
                .setOngoing(true)
                .setContentIntent(openFunction(null, 0))
                .addAction(0, getString(Config.FUNCTION.JUNK_FILES.title), openFunction(Config.FUNCTION.JUNK_FILES, 1))
                .addAction(0, getString(Config.FUNCTION.PHONE_BOOST.title), openFunction(Config.FUNCTION.PHONE_BOOST, 2))
                .addAction(0, getString(Config.FUNCTION.CPU_COOLER.title), openFunction(Config.FUNCTION.CPU_COOLER, 3));
        // Runs on every start command, so a repeated start re-posts the same notification id
        // instead of adding a second.
        startForeground(NOTIFICATION_ID, builder.build());
        return START_STICKY;
    }

    /**
     * When function is null no extra is added, so MainActivity gets a plain launch. Example:
     * CPU_COOLER with requestCode 3 puts extra id 3 under request code 10001 - 3 = 9998.
     */
    private PendingIntent openFunction(Config.FUNCTION function, int requestCode) {
        Intent intent = new Intent(this, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (function != null) {
            intent.putExtra("data open function", function.id);
        }
        // 10001 down to 9998: the reminders' PendingIntents use 10004 to 10007
        return PendingIntent.getActivity(this, NOTIFICATION_ID - requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** Android 15 limits a dataSync service's time in the foreground. */
    @Override
    public void onTimeout(int startId, int fgsType) {
        // stopSelf leads to onDestroy, which removes the foreground notification.
        stopSelf();
    }

    @Override
    public void onDestroy() {
        // Passing true removes the ongoing notification as well as leaving the foreground state.
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service; binding returns no interface.
        return null;
    }
}
