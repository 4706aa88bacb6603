/*
 * Guards the smart charger feature behind the Settings.System write permission. It either runs the
 * follow-up callable directly or shows DialogAskPermission, whose acceptance is handled by
 * WriteSettingsPermissionListener.
 */
package app.permission;

import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.galrifen.cleaner.antivirus.dialog.DialogAskPermission;
import com.galrifen.cleaner.antivirus.screen.BaseActivity;

import app.util.AppHelpers;

import java.util.concurrent.Callable;

/**
 * Runs StartSmartChargerCallable at once if settings can be written, and otherwise asks for the
 * permission first.
 */
public final class WriteSettingsCheckCallable implements Callable {
    public final BaseActivity activity;

    public WriteSettingsCheckCallable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object call() {
        BaseActivity activity = this.activity;
        StartSmartChargerCallable next = new StartSmartChargerCallable(activity);
        // Remembered so it can run once the permission has been granted
        activity.pendingCallables.clear();
        activity.pendingCallables.add(next);
        // Before API 23 this permission is granted at install time, so the check is skipped there
        // and the callable runs at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(activity)) {
            try {
                DialogAskPermission.newInstance("android.settings.action.MANAGE_WRITE_SETTINGS", new WriteSettingsPermissionListener(activity))
                        .show(activity.getSupportFragmentManager(), DialogAskPermission.class.getName());
            } catch (Exception e) {
                Log.d("exception  handling>>11", AppHelpers.newBuilderFromString("message >>").append(e.getMessage()).toString());
            }
        } else {
            // The callable runs here directly, but it also stays in pendingCallables.
            next.call();
        }
        return null;
    }
}
