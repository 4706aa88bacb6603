/*
 * Shared, stateless switch listener that saves the battery-full notification preference to match
 * the switch's new checked state.
 */
package app.ui.callbacks.smartcharger;

import android.widget.CompoundButton;

import com.galrifen.cleaner.antivirus.screen.smartCharger.SmartChargerActivity;
import com.galrifen.cleaner.antivirus.utils.PreferenceUtils;

import app.util.AppHelpers;

public final class BatteryFullNotifySwitchListener implements CompoundButton.OnCheckedChangeListener {
    public static final BatteryFullNotifySwitchListener INSTANCE = new BatteryFullNotifySwitchListener();

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = SmartChargerActivity.requestCode;
        // Because isChecked is written directly, turning the switch off stores false as well, not
        // only true when it is turned on.
        AppHelpers.putBooleanPreference(PreferenceUtils.sharedPreferences, "turn on notifi battery full", isChecked);
    }
}
