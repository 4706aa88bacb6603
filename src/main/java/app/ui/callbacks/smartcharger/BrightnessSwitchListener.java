/*
 * Listener for the brightness switch on the smart charger screen that restyles its status text and
 * saves the new checked state.
 */
package app.ui.callbacks.smartcharger;

import android.widget.CompoundButton;

import com.galrifen.cleaner.antivirus.screen.smartCharger.SmartChargerActivity;
import com.galrifen.cleaner.antivirus.utils.PreferenceUtils;

public final class BrightnessSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SmartChargerActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Unlike the Wifi and Bluetooth listeners, this one leaves the status label text as it is.
        activity.updateStatusView(activity.tvStatusBrightness, isChecked);
        PreferenceUtils.setPreference("recharger brightness", isChecked);
    }

    public BrightnessSwitchListener(SmartChargerActivity activity) {
        this.activity = activity;
    }
}
