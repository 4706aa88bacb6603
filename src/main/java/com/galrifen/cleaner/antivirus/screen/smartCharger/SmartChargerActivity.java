/*
 * Shows the smart charger settings: a splash view fades out to reveal the settings panel. Switches
 * are loaded from PreferenceUtils.sharedPreferences before any listener is attached, so loading
 * fires none. Each of the four feature listeners is then called once by hand, so whatever it does
 * on a change also happens for the loaded value. The master switch gates the four feature switches
 * and the panel, which are disabled and dimmed while it is off.
 */
package com.galrifen.cleaner.antivirus.screen.smartCharger;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.screen.BaseActivity;
import com.galrifen.cleaner.antivirus.utils.PreferenceUtils;

import app.ui.callbacks.smartcharger.BatteryFullNotifySwitchListener;
import app.ui.callbacks.smartcharger.BluetoothSwitchListener;
import app.ui.callbacks.smartcharger.BrightnessSwitchListener;
import app.ui.callbacks.smartcharger.ChargerMasterSwitchListener;
import app.ui.callbacks.smartcharger.SplashHideAnimatorCallback;
import app.ui.callbacks.smartcharger.SyncSwitchListener;
import app.ui.callbacks.smartcharger.WifiSwitchListener;

/** Smart charger: what to turn off while charging (applied by ChargerReceiver) and the battery-full notice. */
public class SmartChargerActivity extends BaseActivity {
    public static int requestCode;

    public View llSplashCharger;
    public View llSettingsCharger;
    public CompoundButton swMaster;
    public CompoundButton swWifi;
    public CompoundButton swBluetooth;
    public CompoundButton swBrightness;
    public CompoundButton swSynchronized;
    public CompoundButton swBatteryFull;
    public TextView tvStatusWifi;
    public TextView tvStatusBluetooth;
    public TextView tvStatusBrightness;
    public TextView tvStatusSync;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_charger);
        llSplashCharger = findViewById(R.id.ll_splash_charger);
        llSettingsCharger = findViewById(R.id.ll_settings_charger);
        swMaster = findViewById(R.id.sw_master);
        swWifi = findViewById(R.id.sw_wifi);
        swBluetooth = findViewById(R.id.sw_bluetooth);
        swBrightness = findViewById(R.id.sw_brightness);
        swSynchronized = findViewById(R.id.sw_synchronized);
        swBatteryFull = findViewById(R.id.sw_battery_full);
        tvStatusWifi = findViewById(R.id.tv_status_wifi);
        tvStatusBluetooth = findViewById(R.id.tv_status_bluetooth);
        tvStatusBrightness = findViewById(R.id.tv_status_brightness);
        tvStatusSync = findViewById(R.id.tv_status_sync);

        SharedPreferences prefs = PreferenceUtils.sharedPreferences;
        // Kept in a local because it also drives the enabled state and the alpha below.
        boolean master = prefs.getBoolean("on off smart charger", false);
        swMaster.setChecked(master);
        swWifi.setChecked(prefs.getBoolean("recharger wifi", false));
        swBluetooth.setChecked(prefs.getBoolean("recharger bluetooth", false));
        swBrightness.setChecked(prefs.getBoolean("recharger brightness", false));
        swSynchronized.setChecked(prefs.getBoolean("recharger syncchonized", false));
        swBatteryFull.setChecked(prefs.getBoolean("turn on notifi battery full", false));

        WifiSwitchListener wifi = new WifiSwitchListener(this);
        BluetoothSwitchListener bluetooth = new BluetoothSwitchListener(this);
        BrightnessSwitchListener brightness = new BrightnessSwitchListener(this);
        SyncSwitchListener sync = new SyncSwitchListener(this);
        // Called directly with the loaded state, since the setChecked calls above fired no
        // listener.
        wifi.onCheckedChanged(swWifi, swWifi.isChecked());
        bluetooth.onCheckedChanged(swBluetooth, swBluetooth.isChecked());
        brightness.onCheckedChanged(swBrightness, swBrightness.isChecked());
        sync.onCheckedChanged(swSynchronized, swSynchronized.isChecked());
        swWifi.setOnCheckedChangeListener(wifi);
        swBluetooth.setOnCheckedChangeListener(bluetooth);
        swBrightness.setOnCheckedChangeListener(brightness);
        swSynchronized.setOnCheckedChangeListener(sync);
        // The battery-full switch shares one INSTANCE and, unlike the four above, gets no initial
        // call.
        swBatteryFull.setOnCheckedChangeListener(BatteryFullNotifySwitchListener.INSTANCE);
        // The master listener is attached after the initial calls, so the loaded master value
        // triggers nothing.
        swMaster.setOnCheckedChangeListener(new ChargerMasterSwitchListener(this));
        // Disabling llSettingsCharger does not disable its children, so each switch is disabled as
        // well.
        for (View view : new View[]{swWifi, swBluetooth, swBrightness, swSynchronized, llSettingsCharger}) {
            view.setEnabled(master);
        }
        // 0.6 alpha dims the panel while master is off.
        llSettingsCharger.setAlpha(master ? 1.0f : 0.6f);

        // The splash waits 800 ms, then fades for 600 ms, about 1.4 s in all;
        // SplashHideAnimatorCallback runs at the end.
        YoYo.with(Techniques.FadeOut).duration(600).delay(800)
                .onEnd(new SplashHideAnimatorCallback(this)).playOn(llSplashCharger);
    }

    /** Colours a status text by its switch: accent when on, grey when off. */
    public void updateStatusView(TextView textView, boolean on) {
        textView.setTextColor(ContextCompat.getColor(this, on ? R.color.colorPrimary : R.color.text_secondary));
    }
}
