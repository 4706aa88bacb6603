/*
 * Master on/off handler for the smart charger screen. It saves the master flag, sets Wifi and
 * brightness to match and writes their keys, and enables or disables all four child switches.
 * Turning it on makes the settings block fully opaque, while turning it off also clears Bluetooth
 * and sync and dims the block.
 */
package app.ui.callbacks.smartcharger;

import android.widget.CompoundButton;

import com.galrifen.cleaner.antivirus.screen.smartCharger.SmartChargerActivity;
import com.galrifen.cleaner.antivirus.utils.PreferenceUtils;

import java.util.Objects;

import app.util.AppHelpers;

public final class ChargerMasterSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SmartChargerActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Objects.requireNonNull(activity);
        AppHelpers.putBooleanPreference(PreferenceUtils.sharedPreferences, "on off smart charger", isChecked);
        // setChecked runs any listener attached to each child switch, so the writes those
        // listeners make also happen here.
        activity.swWifi.setChecked(isChecked);
        activity.swBrightness.setChecked(isChecked);
        activity.swWifi.setEnabled(isChecked);
        activity.swBrightness.setEnabled(isChecked);
        activity.swSynchronized.setEnabled(isChecked);
        activity.swBluetooth.setEnabled(isChecked);
        // These writes store the values directly, so they do not depend on the child listeners
        // having been attached.
        PreferenceUtils.setPreference("recharger wifi", isChecked);
        PreferenceUtils.setPreference("recharger brightness", isChecked);
        if (isChecked) {
            activity.llSettingsCharger.setEnabled(true);
            activity.llSettingsCharger.setAlpha(1.0f);
            return;
        }
        // Bluetooth and sync are only ever forced off; turning the master back on leaves them
        // unchecked until the user turns them on.
        activity.swSynchronized.setChecked(false);
        activity.swBluetooth.setChecked(false);
        PreferenceUtils.setPreference("recharger bluetooth", false);
        PreferenceUtils.setPreference("recharger syncchonized", false);
        activity.llSettingsCharger.setEnabled(false);
        // An alpha of 0.6 dims the disabled block; the on branch restores it to 1.0.
        activity.llSettingsCharger.setAlpha(0.6f);
    }

    public ChargerMasterSwitchListener(SmartChargerActivity activity) {
        this.activity = activity;
    }
}
