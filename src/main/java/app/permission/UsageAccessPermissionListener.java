/*
 * When the permission dialog is accepted, opens the system usage-access settings with request code
 * 112 and shows PermissionGuideActivity's guide for that screen.
 */
package app.permission;

import android.content.Intent;

import com.galrifen.cleaner.antivirus.dialog.DialogAskPermission;
import com.galrifen.cleaner.antivirus.screen.BaseActivity;
import com.galrifen.cleaner.antivirus.screen.permissionGuide.PermissionGuideActivity;

public final class UsageAccessPermissionListener implements DialogAskPermission.SuccessListener {
    public final BaseActivity activity;

    public UsageAccessPermissionListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        BaseActivity activity = this.activity;
        // This intent carries no package URI, unlike the overlay and write-settings ones, so it
        // opens the general usage-access screen.
        activity.startActivityForResult(new Intent("android.settings.USAGE_ACCESS_SETTINGS"), 112);
        PermissionGuideActivity.showGuide(activity, "android.settings.USAGE_ACCESS_SETTINGS");
    }
}
