/*
 * Listener for the sync switch on the smart charger screen that restyles its status text and saves
 * the new checked state under the sync key.
 */
package app.ui.callbacks.smartcharger;

import android.widget.CompoundButton;

import com.galrifen.cleaner.antivirus.screen.smartCharger.SmartChargerActivity;
import com.galrifen.cleaner.antivirus.utils.PreferenceUtils;

public final class SyncSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SmartChargerActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        activity.updateStatusView(activity.tvStatusSync, isChecked);
        // ChargerMasterSwitchListener writes false to this same key when the master switch goes
        // off.
        PreferenceUtils.setPreference("recharger syncchonized", isChecked);
    }

    public SyncSwitchListener(SmartChargerActivity activity) {
        this.activity = activity;
    }
}
