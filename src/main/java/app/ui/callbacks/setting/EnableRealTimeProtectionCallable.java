/*
 * Deferred action that turns on real-time protection in settings, checking the switch first and
 * then storing the preference as true; it returns null.
 */
package app.ui.callbacks.setting;

import com.galrifen.cleaner.antivirus.screen.setting.SettingActivity;
import com.galrifen.cleaner.antivirus.utils.PreferenceUtils;

import app.util.AppHelpers;

import java.util.concurrent.Callable;

public final class EnableRealTimeProtectionCallable implements Callable {
    public final SettingActivity activity;

    @Override
    public final Object call() {
        // Any checked-change listener on this switch runs before the preference is written.
        this.activity.swProtectRealTime.setChecked(true);
        AppHelpers.putBooleanPreference(PreferenceUtils.sharedPreferences, "protection real time", true);
        return null;
    }

    public EnableRealTimeProtectionCallable(SettingActivity activity) {
        this.activity = activity;
    }
}
