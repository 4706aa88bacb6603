/*
 * Deferred action from the settings screen that turns on uninstall scanning by saving the
 * preference as true and then checking the matching switch.
 */
package app.ui.callbacks.setting;

import com.galrifen.cleaner.antivirus.screen.setting.SettingActivity;
import com.galrifen.cleaner.antivirus.utils.PreferenceUtils;

import app.util.AppHelpers;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class EnableUninstallScanCallable implements Callable {
    public final SettingActivity activity;

    @Override
    public final Object call() {
        Objects.requireNonNull(activity);
        // The key is written exactly as shown, so any code that reads this setting back must use
        // the identical string.
        AppHelpers.putBooleanPreference(PreferenceUtils.sharedPreferences, "scan uninstaill apk", true);
        activity.swUninstall.setChecked(true);
        return null;
    }

    public EnableUninstallScanCallable(SettingActivity activity) {
        this.activity = activity;
    }
}
