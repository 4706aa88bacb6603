/*
 * Tests the antivirus scan screen. It checks how installed apps are sorted into dangerous and
 * virus lists, and how the screen moves from the dangerous list to the virus list when the user
 * skips all or uninstalls the last dangerous app. setUp installs four fixed packages and
 * whitelists one before each scan. AsyncTask work runs inline, so a single looper idle finishes
 * the scan.
 */
package com.galrifen.cleaner.antivirus.screen.antivirus;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.dialog.DialogAppInfor;
import com.galrifen.cleaner.antivirus.screen.antivirus.fragment.ListAppDangerousFragment;
import com.galrifen.cleaner.antivirus.screen.antivirus.fragment.ListAppVirusFragment;
import com.galrifen.cleaner.antivirus.screen.listAppSelect.AppSelectActivity;
import com.galrifen.cleaner.antivirus.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AntivirusActivityTest {
    /**
     * Installs a package into the shadow package manager with the given requested permissions and
     * its package name as label. PackageReceiverTest reuses it.
     */
    public static void install(String pkg, String... permissions) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.requestedPermissions = permissions;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Four fixtures: one with no permissions, two with the same three permissions (one of them
        // whitelisted), and one with only two of those permissions.
        install("com.example.malware.spyware");
        install("com.test.risky", SEND_SMS, READ_CONTACTS, RECORD_AUDIO);
        install("com.test.two", SEND_SMS, READ_CONTACTS);
        install("com.test.trusted", SEND_SMS, READ_CONTACTS, RECORD_AUDIO);
        PreferenceUtils.setSelectedApps(AppSelectActivity.TYPE_SCREEN.WHILE_LIST_VIRUS, Collections.singleton("com.test.trusted"));
    }

    private AntivirusActivity scan() {
        AntivirusActivity activity = Robolectric.buildActivity(AntivirusActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private Fragment shown(AntivirusActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.layout_fragment);
    }

    @Test
    public void scanSortsAppsAndSkipAllMovesOn() {
        AntivirusActivity activity = scan();
        // Only com.test.risky counts as dangerous. com.test.two lacks RECORD_AUDIO, and
        // com.test.trusted is whitelisted even though it requests the same three permissions.
        assertEquals(1, activity.dangerousApps.size());
        assertEquals("com.test.risky", activity.dangerousApps.get(0).applicationInfo.packageName);
        assertEquals(1, activity.virusApps.size());
        assertEquals("com.example.malware.spyware", activity.virusApps.get(0).applicationInfo.packageName);
        assertTrue(shown(activity) instanceof ListAppDangerousFragment);

        shown(activity).requireView().findViewById(R.id.tv_skip_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof ListAppVirusFragment);
    }

    @Test
    public void uninstallDropsTheApp() {
        AntivirusActivity activity = scan();
        ListAppDangerousFragment fragment = (ListAppDangerousFragment) shown(activity);
        fragment.adapter.itemClickListener.onItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        // The app info dialog is added with an empty tag, so it is looked up under that tag.
        DialogAppInfor dialog = (DialogAppInfor) activity.getSupportFragmentManager().findFragmentByTag("");
        dialog.requireView().findViewById(R.id.tv_uninstall).performClick();

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.intent.action.UNINSTALL_PACKAGE", started.intent.getAction());
        assertEquals("package:com.test.risky", started.intent.getDataString());
        // The package is removed from the shadow before the result arrives, so the activity sees
        // the state of an uninstall that went through.
        shadowOf(activity.getPackageManager()).removePackage("com.test.risky");
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();

        // With the only dangerous app gone, the list empties and the screen moves on to the virus
        // list by itself.
        assertTrue(activity.dangerousApps.isEmpty());
        assertTrue(shown(activity) instanceof ListAppVirusFragment);
    }
}
