/*
 * Starts the system uninstall flow for the app picked in the app info dialog, with the outcome
 * sent back to the dangerous apps fragment.
 */
package app.antivirus.uninstall;

import android.content.Intent;
import android.net.Uri;

import app.util.AppHelpers;

import com.galrifen.cleaner.antivirus.dialog.DialogAppInfor;
import com.galrifen.cleaner.antivirus.model.TaskInfo;
import com.galrifen.cleaner.antivirus.screen.antivirus.fragment.ListAppDangerousFragment;

public final class UninstallAppListener implements DialogAppInfor.ClickButtonListner {
    public final ListAppDangerousFragment fragment;
    public UninstallAppListener(final ListAppDangerousFragment fragment){this.fragment=fragment;}

    @Override
    public void onUninstall(TaskInfo taskInfo) {
        Intent intent = new Intent("android.intent.action.UNINSTALL_PACKAGE");
        // The data URI is "package:" followed by the app's package name, which tells the system
        // which app to remove.
        intent.setData(Uri.parse(AppHelpers.newBuilderFromString("package:").append(taskInfo.applicationInfo.packageName).toString()));
        // RETURN_RESULT asks the uninstaller to report its outcome, which reaches the fragment's
        // onActivityResult under request code 116.
        intent.putExtra("android.intent.extra.RETURN_RESULT", true);
        fragment.startActivityForResult(intent, 116);
    }
}
