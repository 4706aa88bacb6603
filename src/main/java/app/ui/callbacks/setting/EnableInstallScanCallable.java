/*
 * Deferred action run from the settings screen that turns on install-time APK scanning: it stores
 * the preference as true and then checks the matching switch.
 */
package app.ui.callbacks.setting;

import com.galrifen.cleaner.antivirus.screen.setting.SettingActivity;
import com.galrifen.cleaner.antivirus.utils.PreferenceUtils;

import app.util.AppHelpers;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class EnableInstallScanCallable implements Callable {
    public final SettingActivity activity;

    @Override
    public final Object call() {
        Objects.requireNonNull(activity);
        AppHelpers.putBooleanPreference(PreferenceUtils.sharedPreferences, "scan isntall apk", true);
        // Setting the switch after the write keeps the on-screen state in step with the stored
        // value.
        activity.swInstall.setChecked(true);
        return null;
    }

    public EnableInstallScanCallable(SettingActivity activity) {
        this.activity = activity;
    }
}
