/*
 * Robolectric tests for the junk-clean screen. Each test lays sized files on emulated external
 * storage and, in the first test, installs packages that have app cache folders. The shared scan
 * helper runs async tasks inline and pumps the main looper until the scan reports it has finished.
 * The tests then check how found items are grouped and pre-checked, what the clean button deletes
 * or keeps, and where the screen goes afterwards, including when the scan finds nothing.
 */
package com.galrifen.cleaner.antivirus.screen.junkClean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.model.ChildItem;
import com.galrifen.cleaner.antivirus.model.GroupItem;
import com.galrifen.cleaner.antivirus.screen.BaseActivity;
import com.galrifen.cleaner.antivirus.screen.result.ResultAcitvity;
import com.galrifen.cleaner.antivirus.utils.Config;
import com.galrifen.cleaner.antivirus.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JunkCleanActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Emulated external storage root; every junk file below is laid under it or under a public
     * folder of it.
     */
    private final File root = Environment.getExternalStorageDirectory();

    /**
     * Creates any missing parent folders, then sizes the file with RandomAccessFile.setLength so
     * it holds exactly length bytes without writing content. For example, lay(root, "old.apk",
     * 300) gives a 300-byte file at the storage root. The file is returned so callers can check
     * that it exists or change its modified time.
     */
    private File lay(File dir, String path, long length) throws Exception {
        File file = new File(dir, path);
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(length);
        }
        return file;
    }

    private JunkCleanActivity scan(Intent intent) {
        // Makes AsyncTasks run on the calling thread, so the scan's background work happens during
        // setup and the looper idles rather than on a thread pool.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        JunkCleanActivity activity = Robolectric.buildActivity(JunkCleanActivity.class, intent).setup().get();
        // Each idle can post further messages, so the looper is drained ten times. The assertion
        // below fails the test if the scan still has not finished after those rounds.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isScanFinished);
        return activity;
    }

    /**
     * Consumes the next intent the activity started and returns its target class. It throws a
     * NullPointerException if nothing was started or the intent has no component.
     */
    private static String opened(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void junkCleanFromHomeGroupsJunkAndDeletesOnlyCheckedItems() throws Exception {
        File apk = lay(root, "old.apk", 300);
        File download = lay(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "a.pdf", 200);
        // Exactly LARGE_FILE_SIZE bytes, so the file sits right at the large-file size.
        File large = lay(root, "Movies/film.mp4", JunkCleanActivity.LARGE_FILE_SIZE);
        for (String name : new String[]{"com.example.cached", "com.example.kept"}) {
            PackageInfo cached = new PackageInfo();
            cached.packageName = name;
            cached.applicationInfo = new ApplicationInfo();
            cached.applicationInfo.packageName = name;
            shadowOf(app.getPackageManager()).installPackage(cached);
        }
        // A modified time of 1000 ms after the epoch puts this cache file far before the clean
        // recorded below. The other package's cache keeps the current time.
        lay(root, "Android/data/com.example.cached/cache/c.tmp", 100).setLastModified(1000);
        lay(root, "Android/data/com.example.kept/cache/k.tmp", 50);
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);

        // The scan is entered the way users reach it: a result screen opens JUNK_FILES and the
        // intent it starts is fed to the scan helper.
        BaseActivity home = Robolectric.buildActivity(ResultAcitvity.class).setup().get();
        home.openFunction(Config.FUNCTION.JUNK_FILES);
        JunkCleanActivity activity = scan(shadowOf(home).getNextStartedActivity());

        List<GroupItem> groups = activity.groupItems;
        // Expected group titles in order. The loop checks that group index equals child type and
        // that only types 0 and 1 (obsolete APK and system cache) start checked, at both group and
        // child level.
        int[] titles = {R.string.obsolete_apk, R.string.system_cache, R.string.downloader_files, R.string.large_files};
        assertEquals(4, groups.size());
        for (int type = 0; type < 4; type++) {
            ChildItem child = groups.get(type).children.get(0);
            assertEquals(activity.getString(titles[type]), groups.get(type).title);
            assertEquals(type, child.type);
            assertEquals(type < 2, groups.get(type).isChecked);
            assertEquals(type < 2, child.isChecked);
        }

        // Clicking group 2's checkbox turns the downloads group on. Clicking child 1 of the
        // system-cache group unchecks the second cache entry, com.example.kept, so only
        // com.example.cached is cleaned.
        activity.adapter.getGroupView(2, false, null, activity.mRecyclerView).findViewById(R.id.cb_group).performClick();
        activity.adapter.getChildView(1, 1, true, null, activity.mRecyclerView).findViewById(R.id.cb_child).performClick();
        activity.mBtnCleanUp.performClick();
        // Two seconds of simulated time let the delayed clean and navigation posts run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertFalse(apk.exists());
        assertFalse(download.exists());
        assertTrue(large.exists());
        // Cleaning a package's cache records a preference whose key is a fixed prefix followed by
        // the package name.
        assertTrue(PreferenceUtils.sharedPreferences.contains("package clean cache_com.example.cached"));
        assertEquals(ResultAcitvity.class.getName(), opened(activity));
        assertTrue(activity.isFinishing());

        // On a rescan the cleaned package is left out while the unchecked one remains. A cache
        // file dated one second in the future is newer than the recorded clean and brings it back,
        // listed before com.example.kept.
        assertEquals(List.of("com.example.kept"), cachedPackages(scan(new Intent(app, JunkCleanActivity.class))));
        lay(root, "Android/data/com.example.cached/cache/new.tmp", 10).setLastModified(System.currentTimeMillis() + 1000);
        assertEquals(List.of("com.example.cached", "com.example.kept"), cachedPackages(scan(new Intent(app, JunkCleanActivity.class))));
    }

    /**
     * Collects the package name of every type-1 child across all groups, in group order then child
     * order.
     */
    private static List<String> cachedPackages(JunkCleanActivity activity) {
        List<String> names = new ArrayList<>();
        for (GroupItem group : activity.groupItems) {
            for (ChildItem child : group.children) {
                if (child.type == 1) {
                    names.add(child.packageName);
                }
            }
        }
        return names;
    }

    @Test
    public void withNothingFoundShowsNoJunkAndOpensResult() {
        // Nothing is laid on storage, so the scan finds no junk.
        JunkCleanActivity activity = scan(new Intent(app, JunkCleanActivity.class));

        assertEquals(View.VISIBLE, activity.mTvNoJunk.getVisibility());
        assertEquals(app.getString(R.string.no_junk), ShadowToast.getTextOfLatestToast());
        assertEquals(ResultAcitvity.class.getName(), opened(activity));
        assertTrue(activity.isFinishing());
    }
}
