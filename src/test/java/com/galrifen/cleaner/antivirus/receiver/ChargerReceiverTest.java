/*
 * Checks what the charger receiver does on power connection. Each of the four recharge choices
 * applies only while the master smart-charger preference is on, and the full-battery notification
 * appears only after the level reaches 100. The plugIn helper first sets wifi, bluetooth and sync
 * on and brightness to 200, so each call is judged from the same starting state.
 */
package com.galrifen.cleaner.antivirus.receiver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static android.provider.Settings.System.SCREEN_BRIGHTNESS;
import android.app.Application;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import com.galrifen.cleaner.antivirus.utils.PreferenceUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChargerReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final WifiManager wifi = app.getSystemService(WifiManager.class);
    private final BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();

    /**
     * Returns the brightness after the receiver has run, so callers can tell whether it was
     * lowered.
     */
    private int plugIn(boolean wifiOff, boolean bluetoothOff, boolean syncOff, boolean brightnessDown) {
        wifi.setWifiEnabled(true);
        shadowOf(bluetooth).setEnabled(true);
        ContentResolver.setMasterSyncAutomatically(true);
        Settings.System.putInt(app.getContentResolver(), SCREEN_BRIGHTNESS, 200);
        PreferenceUtils.setPreference("recharger wifi", wifiOff);
        PreferenceUtils.setPreference("recharger bluetooth", bluetoothOff);
        PreferenceUtils.setPreference("recharger syncchonized", syncOff);
        PreferenceUtils.setPreference("recharger brightness", brightnessDown);
        new ChargerReceiver().onReceive(app, new Intent(Intent.ACTION_POWER_CONNECTED));
        return Settings.System.getInt(app.getContentResolver(), SCREEN_BRIGHTNESS, 0);
    }

    @Test
    public void plugInAppliesEachChoiceWhileMasterIsOn() {
        PreferenceUtils.setPreference("turn on notifi battery full", true);
        // A sticky level of 50 is in place before plugging in, so no full-battery notification is
        // expected until the later level-100 broadcast.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 50));
        // The master preference is not yet set here, so all four choices are on but nothing
        // changes.
        assertEquals(200, plugIn(true, true, true, true));
        assertTrue(wifi.isWifiEnabled() && bluetooth.isEnabled() && ContentResolver.getMasterSyncAutomatically());

        PreferenceUtils.setPreference("on off smart charger", true);
        assertEquals(200, plugIn(true, false, true, false));
        assertFalse(wifi.isWifiEnabled() || ContentResolver.getMasterSyncAutomatically());
        assertTrue(bluetooth.isEnabled());

        // Brightness is the only choice reported through the return value. Here it drops to
        // LOW_BRIGHTNESS while wifi and sync stay on.
        assertEquals(ChargerReceiver.LOW_BRIGHTNESS, plugIn(false, true, false, true));
        assertTrue(wifi.isWifiEnabled() && ContentResolver.getMasterSyncAutomatically());
        assertFalse(bluetooth.isEnabled());

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, manager.getActiveNotifications().length);
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 100));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(manager).getNotification(ChargerReceiver.NOTIFICATION_ID));
    }
}
