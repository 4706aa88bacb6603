/*
 * Listener for the Bluetooth switch on the smart charger screen: it shows the on or off label,
 * restyles the status text through the activity and saves the choice.
 */
package app.ui.callbacks.smartcharger;

import android.widget.CompoundButton;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.screen.smartCharger.SmartChargerActivity;
import com.galrifen.cleaner.antivirus.utils.PreferenceUtils;

public final class BluetoothSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SmartChargerActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The label comes from string resources, so it follows the device language.
        activity.tvStatusBluetooth.setText(activity.getString(isChecked ? R.string.on : R.string.off));
        activity.updateStatusView(activity.tvStatusBluetooth, isChecked);
        // ChargerMasterSwitchListener writes false to this same key when the master switch goes
        // off.
        PreferenceUtils.setPreference("recharger bluetooth", isChecked);
    }

    public BluetoothSwitchListener(SmartChargerActivity activity) {
        this.activity = activity;
    }
}
