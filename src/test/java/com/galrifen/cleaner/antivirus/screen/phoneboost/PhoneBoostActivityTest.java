/*
 * Tests the CPU cooler variant of the boost screen. It lists installed apps minus the ignored
 * ones, starts with all selected, stops only the apps still checked, then after its scan animation
 * opens the result screen tagged with CPU_COOLER. install is shared with other tests.
 */
package com.galrifen.cleaner.antivirus.screen.phoneboost;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import com.galrifen.cleaner.antivirus.screen.listAppSelect.AppSelectActivity;
import com.galrifen.cleaner.antivirus.screen.result.ResultAcitvity;
import com.galrifen.cleaner.antivirus.utils.Config;
import com.galrifen.cleaner.antivirus.utils.PreferenceUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PhoneBoostActivityTest {
    /**
     * Installs bare packages through the PackageManager shadow, setting only packageName on each
     * PackageInfo.
     */
    public static void install(String... packages) {
        for (String name : packages) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
    }

    @Test
    public void cpuCoolerListsAppsButIgnoredAndStopsOnlySelected() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        install("com.test.alpha", "com.test.beta", "com.test.ignored");
        // The ignored package is left out, so two apps are counted and beta sits at position 1.
        PreferenceUtils.setSelectedApps(AppSelectActivity.TYPE_SCREEN.IGNORE, Collections.singleton("com.test.ignored"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhoneBoostActivity.class)
                .putExtra("data open boost screen", Config.FUNCTION.CPU_COOLER);
        PhoneBoostActivity activity = Robolectric.buildActivity(PhoneBoostActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("2", activity.tvNumberAppKill.getText().toString());
        assertEquals("com.test.beta", activity.appList.get(1).applicationInfo.packageName);
        assertTrue(activity.cbSelectAll.isChecked());

        // Unchecking beta also turns select-all off.
        activity.rcvAppRunning.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertFalse(activity.appList.get(1).isChecked || activity.cbSelectAll.isChecked());

        activity.tvBoost.performClick();
        // Only alpha is still checked, and it is the package reported as killed in the background.
        assertEquals("com.test.alpha", shadowOf(activity.getSystemService(ActivityManager.class)).getBackgroundPackage());
        assertEquals(View.VISIBLE, activity.mCpuScanView.getVisibility());
        // Three seconds of simulated time let the scan finish and start the result screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultAcitvity.class.getName(), result.getComponent().getClassName());
        assertEquals(Config.FUNCTION.CPU_COOLER.id, result.getIntExtra("data open result screen", 0));
    }
}
