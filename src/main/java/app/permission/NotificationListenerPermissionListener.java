/*
 * When the permission dialog is accepted, opens the system notification-listener settings with
 * request code 114 and then shows PermissionGuideActivity's guide for that action.
 */
package app.permission;

import android.content.Intent;

import com.galrifen.cleaner.antivirus.dialog.DialogAskPermission;
import com.galrifen.cleaner.antivirus.screen.BaseActivity;
import com.galrifen.cleaner.antivirus.screen.permissionGuide.PermissionGuideActivity;

public final class NotificationListenerPermissionListener implements DialogAskPermission.SuccessListener {
    public final BaseActivity activity;

    public NotificationListenerPermissionListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        BaseActivity activity = this.activity;
        // Code 114 differs from the codes 112, 113 and 115 used by the sibling permission
        // listeners, so returns can be told apart by their request code.
        activity.startActivityForResult(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"), 114);
        PermissionGuideActivity.showGuide(activity, "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
    }
}
