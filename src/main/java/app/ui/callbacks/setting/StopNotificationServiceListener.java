/*
 * Dialog button handler on the settings screen that stops ServiceManager and saves false under the
 * key for showing the notification manager.
 */
package app.ui.callbacks.setting;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.galrifen.cleaner.antivirus.screen.setting.SettingActivity;
import com.galrifen.cleaner.antivirus.service.ServiceManager;
import com.galrifen.cleaner.antivirus.utils.PreferenceUtils;

import java.util.Objects;

import app.util.AppHelpers;

public final class StopNotificationServiceListener implements DialogInterface.OnClickListener {
    public final SettingActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Objects.requireNonNull(activity);
        // The button index is ignored, so any button routed to this listener stops the service.
        activity.stopService(new Intent(activity, ServiceManager.class));
        // The flag is saved as false after the stop request, so the stored setting matches the
        // stopped service.
        AppHelpers.putBooleanPreference(PreferenceUtils.sharedPreferences, "show hide notification manager", false);
    }

    public StopNotificationServiceListener(SettingActivity activity) {
        this.activity = activity;
    }
}
