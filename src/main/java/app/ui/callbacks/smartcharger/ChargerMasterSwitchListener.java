package app.ui.callbacks.smartcharger;

import android.widget.CompoundButton;

import com.galrifen.cleaner.antivirus.screen.smartCharger.SmartChargerActivity;
import com.galrifen.cleaner.antivirus.utils.PreferenceUtils;

import java.util.Objects;

import app.util.AppHelpers;

public final class ChargerMasterSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SmartChargerActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SmartChargerActivity activity2 = activity;
        Objects.requireNonNull(activity2);
        AppHelpers.putBooleanPreference(PreferenceUtils.sharedPreferences, "on off smart charger", z);
        // Wi-Fi and brightness always follow the master state. All four switches are enabled only
        // while the master is on.
        activity2.swWifi.setChecked(z);
        activity2.swBrightness.setChecked(z);
        activity2.swWifi.setEnabled(z);
        activity2.swBrightness.setEnabled(z);
        activity2.swSynchronized.setEnabled(z);
        activity2.swBluetooth.setEnabled(z);
        PreferenceUtils.setPreference("recharger wifi", z);
        PreferenceUtils.setPreference("recharger brightness", z);
        if (z) {
            activity2.llSettingsCharger.setEnabled(true);
            activity2.llSettingsCharger.setAlpha(1.0f);
            return;
        }
        // Sync and Bluetooth are forced off only when turning off; turning on leaves them as they
        // were. The settings panel is dimmed to 0.6 alpha.
        activity2.swSynchronized.setChecked(false);
        activity2.swBluetooth.setChecked(false);
        PreferenceUtils.setPreference("recharger bluetooth", false);
        PreferenceUtils.setPreference("recharger syncchonized", false);
        activity2.llSettingsCharger.setEnabled(false);
        activity2.llSettingsCharger.setAlpha(0.6f);
    }

    public ChargerMasterSwitchListener(SmartChargerActivity activity) {
        this.activity = activity;
    }
}
