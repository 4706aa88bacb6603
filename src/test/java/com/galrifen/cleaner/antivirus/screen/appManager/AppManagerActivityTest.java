/*
 * Tests the app manager list. It shows one expanded group of user apps that leaves out system apps
 * and this app itself, opens the details or delete screen for a row, and rebuilds the list on
 * resume after a package is removed. The listed helper waits on the main looper, checks the
 * group's shape and returns sorted package names, so the comparison does not depend on list order.
 */
package com.galrifen.cleaner.antivirus.screen.appManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppManagerActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private String listed(AppManagerActivity activity) {
        // Idling 200 ms of looper time lets delayed main-looper work from the loading step run
        // before the list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, activity.groupItems.size());
        GroupItemAppManager group = activity.groupItems.get(0);
        assertEquals(app.getString(R.string.user_app), group.title);
        assertEquals(group.apps.size(), group.count);
        assertTrue(activity.mRecyclerView.isGroupExpanded(0));
        List<String> names = new ArrayList<>();
        for (ApplicationInfo info : group.apps) {
            names.add(info.packageName);
        }
        names.sort(null);
        return names.toString();
    }

    @Test
    public void listsUserAppsButThisOneAndFollowsUninstall() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Confirms that this app has no FLAG_SYSTEM, so its absence from the list cannot come from
        // the system filter.
        assertEquals(0, app.getApplicationInfo().flags & ApplicationInfo.FLAG_SYSTEM);
        for (String name : new String[]{"notes", "music", "system"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = "com.example." + name;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            // Only com.example.system gets FLAG_SYSTEM, and it is expected to be left out.
            info.applicationInfo.flags = name.equals("system") ? ApplicationInfo.FLAG_SYSTEM : 0;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        ActivityController<AppManagerActivity> controller = Robolectric.buildActivity(AppManagerActivity.class).setup();
        AppManagerActivity activity = controller.get();

        assertEquals("[com.example.music, com.example.notes]", listed(activity));
        assertEquals(View.GONE, activity.mGoogleProgressBar.getVisibility());

        String uri = "package:" + activity.adapter.getChild(0, 0).packageName;
        View row = activity.adapter.getChildView(0, 0, false, null, activity.mRecyclerView);
        // Flat position 1 in the expandable list is the first child under the group header at
        // position 0.
        activity.mRecyclerView.performItemClick(row, 1, 0);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals(uri, details.getDataString());
        row.findViewById(R.id.tv_uninstall).performClick();
        Intent delete = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals(uri, delete.getDataString());

        shadowOf(app.getPackageManager()).deletePackage("com.example.music");
        // Pausing and resuming makes the list reload, which drops the deleted package.
        controller.pause().resume();
        assertEquals("[com.example.notes]", listed(activity));
    }
}
