package com.galrifen.cleaner.antivirus.screen.appManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.model.GroupItemAppManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppManagerActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowPackageManager packages = shadowOf(app.getPackageManager());

    private void install(String name, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.flags = flags;
        packages.installPackage(info);
    }

    private List<String> listed(AppManagerActivity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, activity.i.size());
        GroupItemAppManager group = activity.i.get(0);
        assertEquals(app.getString(R.string.user_app), group.a);
        assertEquals(group.d.size(), group.b);
        List<String> names = new ArrayList<>();
        for (ApplicationInfo info : group.d) {
            names.add(info.packageName);
        }
        return names;
    }

    @Test
    public void listsUserAppsButThisOneAndFollowsUninstall() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        assertEquals(0, app.getApplicationInfo().flags & ApplicationInfo.FLAG_SYSTEM);
        install("com.example.notes", 0);
        install("com.example.music", 0);
        install("com.example.system", ApplicationInfo.FLAG_SYSTEM);
        ActivityController<AppManagerActivity> controller = Robolectric.buildActivity(AppManagerActivity.class).setup();
        AppManagerActivity activity = controller.get();

        assertEquals(Arrays.asList("com.example.music", "com.example.notes"), listed(activity));
        assertEquals(View.GONE, activity.mGoogleProgressBar.getVisibility());
        assertEquals(true, activity.mRecyclerView.isGroupExpanded(0));

        View row = activity.m.getChildView(0, 0, false, null, activity.mRecyclerView);
        activity.mRecyclerView.performItemClick(row, 1, 0);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:com.example.music", details.getDataString());
        row.findViewById(R.id.tv_uninstall).performClick();
        Intent delete = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:com.example.music", delete.getDataString());

        packages.deletePackage("com.example.music");
        controller.pause().resume();
        assertEquals(Arrays.asList("com.example.notes"), listed(activity));
        assertEquals(true, activity.mRecyclerView.isGroupExpanded(0));
    }
}
