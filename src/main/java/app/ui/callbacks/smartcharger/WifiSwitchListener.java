/*
 * Listener for the Wifi switch on the smart charger screen: it sets the on or off label, restyles
 * the status text and saves the choice.
 */
package app.ui.callbacks.smartcharger;

import android.widget.CompoundButton;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.screen.smartCharger.SmartChargerActivity;
import com.galrifen.cleaner.antivirus.utils.PreferenceUtils;

public final class WifiSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SmartChargerActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        activity.tvStatusWifi.setText(activity.getString(isChecked ? R.string.on : R.string.off));
        activity.updateStatusView(activity.tvStatusWifi, isChecked);
        // The master switch also writes this key directly, and its setChecked call on the Wifi
        // switch can trigger this listener as well.
        PreferenceUtils.setPreference("recharger wifi", isChecked);
    }

    public WifiSwitchListener(SmartChargerActivity activity) {
        this.activity = activity;
    }
}
