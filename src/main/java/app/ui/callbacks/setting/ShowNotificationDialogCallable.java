/*
 * Deferred action that asks the settings screen for storage permission and passes along a callable
 * that enables real-time protection.
 */
package app.ui.callbacks.setting;

import com.galrifen.cleaner.antivirus.screen.setting.SettingActivity;

import java.util.concurrent.Callable;

public final class ShowNotificationDialogCallable implements Callable {
    public final SettingActivity activity;

    @Override
    public final Object call() throws Exception {
        // The protection callable is handed over, not run here; requestStoragePermission decides
        // when or whether it runs.
        activity.requestStoragePermission(new EnableRealTimeProtectionCallable(activity));
        return null;
    }

    public ShowNotificationDialogCallable(SettingActivity activity) {
        this.activity = activity;
    }
}
