/*
 * Drives the app-lock screens: the splash entry, which checks usage access and then either creates
 * a pattern or asks for the stored one, and the main list, where apps are locked, searched and
 * settings are reached. Started screens are never run. Their intents are read from the shadows,
 * and results are fed back with receiveResult.
 */
package com.galrifen.cleaner.antivirus.lock.activities.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.content.pm.*;
import android.os.Process;
import android.provider.Settings;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.dialog.DialogAskPermission;
import com.galrifen.cleaner.antivirus.lock.activities.lock.*;
import com.galrifen.cleaner.antivirus.lock.activities.setting.SecuritySettingActivity;
import com.galrifen.cleaner.antivirus.lock.adapters.MainAdapter;
import com.galrifen.cleaner.antivirus.lock.db.CommLockInfoManager;
import com.galrifen.cleaner.antivirus.lock.utils.LockPatternUtils;
import com.galrifen.cleaner.antivirus.service.LockService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LockMainTest {
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Sets the usage-stats app-op for this app's own uid and package.
     */
    void usageAccess(int mode) {
        app.getSystemService(AppOpsManager.class).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                app.getPackageName(), mode);
    }

    /**
     * Registers a package as answering the launcher intent. The label is set through
     * nonLocalizedLabel, so no resources are needed.
     */
    void addLauncherApp(String pkg, String label) {
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = pkg;
        ri.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), ri);
    }

    @Test
    public void entryAsksUsageAccessThenForAPatternOrCreatesOne() {
        usageAccess(AppOpsManager.MODE_IGNORED);
        // The ask-permission dialog is found by its class-name tag, and its success listener is
        // called directly.
        SplashLockActivity a = Robolectric.buildActivity(SplashLockActivity.class).setup().get();
        ((DialogAskPermission) a.getSupportFragmentManager().findFragmentByTag(DialogAskPermission.class.getName()))
                .successListener.onSuccess();
        ShadowActivity sa = shadowOf(a);
        // Two screens are started for result in order, so the guide is taken off the queue before
        // the settings screen is checked.
        sa.getNextStartedActivityForResult(); // the guide
        ShadowActivity.IntentForResult settings = sa.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, settings.intent.getAction());
        assertEquals(1, settings.requestCode);
        // Access is granted before request code 1 returns, so the splash sees it granted and moves
        // on to pattern creation.
        usageAccess(AppOpsManager.MODE_ALLOWED);
        sa.receiveResult(settings.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult create = sa.getNextStartedActivityForResult();
        assertEquals(GestureCreateLockActivity.class.getName(), create.intent.getComponent().getClassName());
        sa.receiveResult(create.intent, Activity.RESULT_OK, null);
        assertEquals(SecuritySettingActivity.class.getName(), sa.getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());

        // With a pattern stored, a fresh splash goes straight to the unlock screen.
        new LockPatternUtils(app).saveLockPattern(LockPatternUtils.stringToPattern("0125"));
        Intent next = shadowOf(Robolectric.buildActivity(SplashLockActivity.class).setup().get()).getNextStartedActivity();
        assertEquals(GestureSelfUnlockLockActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("lock_from_lock_main_activity", next.getStringExtra("lock_from"));
    }

    @Test
    public void listLocksAppsSearchesAndOpensSettingsThroughThePattern() {
        addLauncherApp("com.example.calendar", "Calendar");
        addLauncherApp("com.example.notes", "Notes");
        MainLockActivity a = Robolectric.buildActivity(MainLockActivity.class).setup().get();
        assertEquals(2, a.adapter.getItemCount());
        MainAdapter.ViewHolder row = (MainAdapter.ViewHolder) a.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("Calendar", row.name.getText().toString());
        // The switch both stores the package as locked and starts the lock service.
        row.lockSwitch.performClick();
        assertTrue(new CommLockInfoManager(app).getInfo("com.example.calendar").isLocked);
        assertEquals(LockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        a.findViewById(R.id.btn_search).performClick();
        // Filtering follows the text as it is set: "not" matches Notes but not Calendar, which
        // leaves one item.
        a.dialogSearch.searchInput.setText("not");
        assertEquals(1, a.dialogSearch.adapter.items.size());
        a.dialogSearch.findViewById(R.id.btn_back).performClick();
        assertFalse(a.dialogSearch.isShowing());

        // Settings opened from the list also pass through the unlock screen, marked with a
        // different lock_from value.
        a.findViewById(R.id.btn_setting).performClick();
        assertEquals("lock_from_setting", shadowOf(a).getNextStartedActivity().getStringExtra("lock_from"));
    }
}
