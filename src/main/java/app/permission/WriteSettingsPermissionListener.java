/*
 * When the permission dialog is accepted, opens the system screen for modifying system settings
 * for this package, using request code 115, and shows the guide for that action.
 */
package app.permission;

import android.content.Intent;
import android.net.Uri;

import com.galrifen.cleaner.antivirus.dialog.DialogAskPermission;
import com.galrifen.cleaner.antivirus.screen.BaseActivity;
import com.galrifen.cleaner.antivirus.screen.permissionGuide.PermissionGuideActivity;

import app.util.AppHelpers;

public final class WriteSettingsPermissionListener implements DialogAskPermission.SuccessListener {
    public final BaseActivity activity;

    public WriteSettingsPermissionListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        BaseActivity activity = this.activity;
        Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
        // The package URI points the settings screen at this app alone; for example, the package
        // name com.example gives package:com.example.
        intent.setData(Uri.parse(AppHelpers.newBuilderFromString("package:").append(activity.getPackageName()).toString()));
        activity.startActivityForResult(intent, 115);
        PermissionGuideActivity.showGuide(activity, "android.settings.action.MANAGE_WRITE_SETTINGS");
    }
}
