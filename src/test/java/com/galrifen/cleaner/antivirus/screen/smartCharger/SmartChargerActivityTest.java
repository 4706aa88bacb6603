/*
 * Checks the smart charger master switch. While it is off, a stored synchronized choice shows
 * checked but disabled. Turning it on stores the on flag, checks Wi-Fi and brightness, and enables
 * the synchronized choice. Turning it off unchecks and disables the choices and dims the settings
 * block to 0.6 alpha.
 */
package com.galrifen.cleaner.antivirus.screen.smartCharger;

import static org.junit.Assert.*;
import com.galrifen.cleaner.antivirus.utils.PreferenceUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmartChargerActivityTest {
    @Test
    public void masterSwitchTurnsChoicesOffAndBack() {
        PreferenceUtils.setPreference("recharger syncchonized", true);
        SmartChargerActivity activity = Robolectric.buildActivity(SmartChargerActivity.class).setup().get();
        assertTrue(activity.swSynchronized.isChecked() && !activity.swSynchronized.isEnabled());

        activity.swMaster.performClick();
        assertTrue(PreferenceUtils.sharedPreferences.getBoolean("on off smart charger", false));
        assertTrue(activity.swWifi.isChecked() && activity.swBrightness.isChecked() && activity.swSynchronized.isEnabled());
        assertEquals("On", activity.tvStatusWifi.getText().toString());
        activity.swBluetooth.performClick();

        activity.swMaster.performClick();
        assertFalse(activity.swWifi.isChecked() || activity.swBluetooth.isChecked() || activity.swSynchronized.isChecked());
        assertFalse(activity.swWifi.isEnabled());
        assertEquals(0.6f, activity.llSettingsCharger.getAlpha(), 0);

        activity.swMaster.performClick();
        assertTrue(activity.swWifi.isChecked() && activity.swWifi.isEnabled());
        // Bluetooth was turned on before the master went off, yet it stays unchecked after turning
        // back on: the defaults are applied rather than the earlier choice.
        assertFalse(activity.swBluetooth.isChecked());
    }
}
