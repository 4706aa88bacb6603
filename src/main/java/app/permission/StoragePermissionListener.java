/*
 * When the permission dialog is accepted, requests the runtime read and write external-storage
 * permissions together with request code 111. The answer arrives in the activity's
 * onRequestPermissionsResult.
 */
package app.permission;

import androidx.core.app.ActivityCompat;

import com.galrifen.cleaner.antivirus.dialog.DialogAskPermission;
import com.galrifen.cleaner.antivirus.screen.BaseActivity;

public final class StoragePermissionListener implements DialogAskPermission.SuccessListener {
    public final BaseActivity activity;

    public StoragePermissionListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        ActivityCompat.requestPermissions(activity,
                new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"},
                111);
    }
}
