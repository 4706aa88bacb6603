package app.ui.callbacks.smartcharger;

import android.widget.CompoundButton;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.screen.smartCharger.SmartChargerActivity;
import com.galrifen.cleaner.antivirus.utils.PreferenceUtils;

public final class BluetoothSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SmartChargerActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SmartChargerActivity activity2 = activity;
        // The label is set to on or off before updateStatusView runs. The master switch also
        // writes this key when it turns off.
        activity2.tvStatusBluetooth.setText(activity2.getString(z ? R.string.on : R.string.off));
        activity2.updateStatusView(activity2.tvStatusBluetooth, z);
        PreferenceUtils.setPreference("recharger bluetooth", z);
    }

    public BluetoothSwitchListener(SmartChargerActivity activity) {
        this.activity = activity;
    }
}
