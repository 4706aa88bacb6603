/*
 * When the permission dialog on the lock splash screen is accepted, opens the system usage-access
 * settings with request code 1, then shows PermissionGuideActivity's guide for that screen.
 */
package app.lock.splash.listener;

import android.content.Intent;

import com.galrifen.cleaner.antivirus.dialog.DialogAskPermission;
import com.galrifen.cleaner.antivirus.lock.activities.main.SplashLockActivity;
import com.galrifen.cleaner.antivirus.screen.permissionGuide.PermissionGuideActivity;

public final class SplashUsageAccessListener implements DialogAskPermission.SuccessListener {
    public final SplashLockActivity activity;

    public SplashUsageAccessListener(SplashLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        SplashLockActivity activity = this.activity;
        // Both calls share one try, so if starting the settings activity throws, for example with
        // ActivityNotFoundException, the guide is skipped as well and the exception is swallowed.
        try {
            activity.startActivityForResult(new Intent("android.settings.USAGE_ACCESS_SETTINGS"), 1);
            PermissionGuideActivity.showGuide(activity, "android.settings.USAGE_ACCESS_SETTINGS");
        } catch (Exception e) {
            // The settings screen may not be available on this device
        }
    }
}
