/*
 * Tests the two permission gates of BaseActivity, with ResultAcitvity as the host. An action
 * passed in is held until usage access or storage permission is granted, and then runs once. Each
 * gate first shows the ask-permission dialog, which allow accepts through its allow button. After
 * that, the flow is driven by feeding results back to the activity.
 */
package com.galrifen.cleaner.antivirus.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;

import androidx.fragment.app.DialogFragment;
import org.robolectric.RuntimeEnvironment;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.dialog.DialogAskPermission;
import com.galrifen.cleaner.antivirus.screen.permissionGuide.PermissionGuideActivity;
import com.galrifen.cleaner.antivirus.screen.result.ResultAcitvity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class PermissionGateTest {
    /**
     * The counter sits in a one-element array so the lambda can increment it. Each test reads it
     * to see how many times the gated action ran.
     */
    private final int[] runs = {0};
    private final Callable<Void> action = () -> {
        runs[0]++;
        return null;
    };

    private void allow(BaseActivity activity) {
        // Idling first lets the dialog fragment attach before it is looked up by its class-name
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(DialogAskPermission.class.getName());
        dialog.requireView().findViewById(R.id.tv_allow).performClick();
    }

    private void setUsageAccess(int mode) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), mode);
    }

    @Test
    public void usageAccessGateRunsPendingActionOnlyOnceGranted() throws Exception {
        setUsageAccess(AppOpsManager.MODE_DEFAULT);
        BaseActivity activity = Robolectric.buildActivity(ResultAcitvity.class).setup().get();
        activity.requestUsageAccess(action);
        allow(activity);
        // Accepting the dialog starts two screens in order: the permission guide, then the system
        // usage-access settings.
        Intent guide = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionGuideActivity.class.getName(), guide.getComponent().getClassName());
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, settings.getAction());
        PermissionGuideActivity guideScreen = Robolectric.buildActivity(PermissionGuideActivity.class, guide).setup().get();
        // The guide is expected to close on its OK button.
        guideScreen.findViewById(R.id.tv_guide_ok).performClick();
        assertTrue(guideScreen.isFinishing());

        // A cancelled result while access is still refused leaves the action pending. A later OK
        // with access granted runs it once.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals(0, runs[0]);
        setUsageAccess(AppOpsManager.MODE_ALLOWED);
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
        assertEquals(1, runs[0]);
    }

    @Test
    public void refusedStorageShowsRationaleAndRunsNothing() throws Exception {
        BaseActivity activity = Robolectric.buildActivity(ResultAcitvity.class).setup().get();
        activity.requestStoragePermission(action);
        allow(activity);
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Request code 111 carries the storage answer. Denying both permissions shows a rationale
        // dialog and runs nothing.
        activity.onRequestPermissionsResult(111, permissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(0, runs[0]);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Permissions are granted on the shadow application before the granted result is
        // delivered, so the app's permission state and the result agree.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        activity.onRequestPermissionsResult(111, permissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(1, runs[0]);
    }
}
