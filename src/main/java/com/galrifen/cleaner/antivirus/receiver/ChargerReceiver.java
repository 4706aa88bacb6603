/*
 * One class plays two roles: the receiver for power connected and disconnected, and a second
 * instance kept in batteryWatcher and registered at runtime for ACTION_BATTERY_CHANGED. On
 * connect, with smart charging on, it switches off each feature whose preference is set. If the
 * full-battery notice is on, it either notifies at once or starts the watcher. The watcher
 * notifies once the battery is full and unregisters itself, and a disconnect also unregisters it.
 */
package com.galrifen.cleaner.antivirus.receiver;

import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.utils.PreferenceUtils;
import com.galrifen.cleaner.antivirus.service.NotificationUtil;

/**
 * Smart charger: while "on off smart charger" is on, plugging in turns off the chosen Wi-Fi,
 * Bluetooth, sync and brightness, and watches the battery to say when it is full.
 */
public class ChargerReceiver extends BroadcastReceiver {
    public static final int NOTIFICATION_ID = 10008;
    private static final String CHANNEL_ID = "smart charger";
    public static final int LOW_BRIGHTNESS = 30;
    /** The receiver registered for ACTION_BATTERY_CHANGED while charging, if any. */
    public static ChargerReceiver batteryWatcher;

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences prefs = PreferenceUtils.sharedPreferences;
        Context app = context.getApplicationContext();
        String action = intent.getAction();
        // Only the runtime watcher receives this action. It does not check the settings again, and
        // it stops after the first full reading so the notice is posted once.
        if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
            if (isFull(intent)) {
                notifyFull(app);
                stopWatching(app);
            }
            return;
        }
        // Unplugging before the battery is full drops the watcher, so no notice is posted for that
        // charge.
        if (Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
            stopWatching(app);
            return;
        }
        if (!Intent.ACTION_POWER_CONNECTED.equals(action) || !prefs.getBoolean("on off smart charger", false)) {
            return;
        }
        // All toggles share one try, so an exception from any of them skips the rest and is only
        // printed.
        try {
            if (prefs.getBoolean("recharger wifi", false)) {
                ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
            }
            if (prefs.getBoolean("recharger bluetooth", false) && BluetoothAdapter.getDefaultAdapter() != null) {
                BluetoothAdapter.getDefaultAdapter().disable();
            }
            if (prefs.getBoolean("recharger syncchonized", false)) {
                ContentResolver.setMasterSyncAutomatically(false);
            }
            // From Android M on, writing system settings needs the user's grant, checked by
            // canWrite; without it brightness is left alone. Manual mode is set first so the fixed
            // value, 30 on the 0 to 255 scale, is not overridden by automatic brightness.
            if (prefs.getBoolean("recharger brightness", false)
                    && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(app))) {
                Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                        Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, LOW_BRIGHTNESS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (prefs.getBoolean("turn on notifi battery full", false)) {
            // Registering a null receiver only returns the current sticky battery intent, so the
            // state is read without subscribing.
            Intent battery = app.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (battery != null && isFull(battery)) {
                notifyFull(app);
            } else if (batteryWatcher == null) {
                batteryWatcher = new ChargerReceiver();
                app.registerReceiver(batteryWatcher, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            }
        }
    }

    /**
     * Full means status FULL or level at scale. Level 100 of 100 is full, and 99 of 100 is full
     * only when the status says so; a missing level reads -1 and never counts.
     */
    private static boolean isFull(Intent battery) {
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        return battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1) == BatteryManager.BATTERY_STATUS_FULL
                || (level >= 0 && level >= scale);
    }

    /**
     * Unregisters with the application context, the same one used to register, and clears the
     * field so the next connect can start a new watcher.
     */
    private static void stopWatching(Context app) {
        if (batteryWatcher != null) {
            app.unregisterReceiver(batteryWatcher);
            batteryWatcher = null;
        }
    }

    private static void notifyFull(Context app) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel is created before posting, since notifications need a channel from Android O
        // on.
        NotificationUtil.createChannel(app, CHANNEL_ID, R.string.title_smart_charger, NotificationManager.IMPORTANCE_DEFAULT);
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(app, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(app.getString(R.string.title_smart_charger))
                .setContentText(app.getString(R.string.battery_full))
                .setAutoCancel(true)
                .build());
    }
}
