/*
 * When the permission dialog is accepted, opens the system screen that grants this package
 * permission to draw over other apps, using request code 113, and shows the matching guide.
 */
package app.permission;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.galrifen.cleaner.antivirus.dialog.DialogAskPermission;
import com.galrifen.cleaner.antivirus.screen.BaseActivity;
import com.galrifen.cleaner.antivirus.screen.permissionGuide.PermissionGuideActivity;

import app.util.AppHelpers;

public final class OverlayPermissionListener implements DialogAskPermission.SuccessListener {
    public final BaseActivity activity;

    public OverlayPermissionListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        BaseActivity activity = this.activity;
        try {
            activity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                    Uri.parse("package:" + activity.getPackageName())), 113);
            PermissionGuideActivity.showGuide(activity, "android.settings.action.MANAGE_OVERLAY_PERMISSION");
        } catch (Exception e) {
            // If the launch throws, the guide is skipped and only the exception message is logged
            // at debug level.
            Log.d("exception  handling>>", AppHelpers.newBuilderFromString("message >>").append(e.getMessage()).toString());
        }
    }
}
