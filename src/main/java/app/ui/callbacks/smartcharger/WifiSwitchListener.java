package app.ui.callbacks.smartcharger;

import android.widget.CompoundButton;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.screen.smartCharger.SmartChargerActivity;
import com.galrifen.cleaner.antivirus.utils.PreferenceUtils;

public final class WifiSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SmartChargerActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SmartChargerActivity activity2 = activity;
        // Order is label text, then the status view, then the stored flag. The master switch
        // writes the same wifi key every time it toggles.
        activity2.tvStatusWifi.setText(activity2.getString(z ? R.string.on : R.string.off));
        activity2.updateStatusView(activity2.tvStatusWifi, z);
        PreferenceUtils.setPreference("recharger wifi", z);
    }

    public WifiSwitchListener(SmartChargerActivity activity) {
        this.activity = activity;
    }
}
