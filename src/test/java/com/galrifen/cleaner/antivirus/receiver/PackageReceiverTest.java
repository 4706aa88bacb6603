/*
 * Tests the package receiver on install and on full removal. The install scan posts a notification
 * only for an app whose requested permissions mark it dangerous. Removal opens a screen that
 * sizes, then deletes, only that package's folders under external storage. Each behaviour is
 * switched on by its preference first, and packages come from AntivirusActivityTest's install
 * helper.
 */
package com.galrifen.cleaner.antivirus.receiver;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.text.format.Formatter;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.screen.antivirus.AntivirusActivityTest;
import com.galrifen.cleaner.antivirus.screen.antivirus.ScanAppUninstallActivity;
import com.galrifen.cleaner.antivirus.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PackageReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds the broadcast with the package name in a package: URI, the form package broadcasts
     * carry.
     */
    private void receive(String action, String pkg) {
        new PackageReceiver().onReceive(app, new Intent(action, Uri.parse("package:" + pkg)));
    }

    @Test
    public void installScanReportsDangerousApp() {
        AntivirusActivityTest.install("com.test.safe");
        // The risky app requests three sensitive permissions, and the safe one requests none.
        AntivirusActivityTest.install("com.test.risky", SEND_SMS, CALL_PHONE, SYSTEM_ALERT_WINDOW);
        PreferenceUtils.setPreference("scan isntall apk", true);
        receive(Intent.ACTION_PACKAGE_ADDED, "com.test.safe");
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        assertNull(shadowOf(nm).getNotification(PackageReceiver.NOTIFICATION_ID));
        receive(Intent.ACTION_PACKAGE_ADDED, "com.test.risky");
        assertNotNull(shadowOf(nm).getNotification(PackageReceiver.NOTIFICATION_ID));
    }

    @Test
    public void uninstallCleansOnlyThatAppsLeftovers() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File gone = new File(root, "Android/data/com.test.gone/cache");
        File obb = new File(root, "Android/obb/com.test.gone");
        File other = new File(root, "Android/data/com.test.other");
        // The removed package gets a data cache folder and an obb folder holding 2000 and 5000
        // bytes. Another package's data folder must survive.
        assertTrue(gone.mkdirs() && obb.mkdirs() && other.mkdirs());
        Files.write(new File(gone, "c.tmp").toPath(), new byte[2000]);
        Files.write(new File(obb, "main.obb").toPath(), new byte[5000]);
        PreferenceUtils.setPreference("scan uninstaill apk", true);
        receive(Intent.ACTION_PACKAGE_FULLY_REMOVED, "com.test.gone");

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ScanAppUninstallActivity.class.getName(), started.getComponent().getClassName());
        ScanAppUninstallActivity activity = Robolectric.buildActivity(ScanAppUninstallActivity.class, started).setup().get();
        // The screen reports the combined leftover size, 2000 + 5000 = 7000 bytes, formatted the
        // way the platform formats file sizes.
        assertTrue(activity.tvContent.getText().toString().contains(Formatter.formatFileSize(app, 7000)));
        activity.findViewById(R.id.tv_clean).performClick();
        // Cleaning may finish off the main thread, so the test alternates short real sleeps with
        // two-second looper idles, for at most 500 rounds, until the screen finishes.
        for (int n = 0; n < 500 && !activity.isFinishing(); n++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        }
        // The whole Android/data/com.test.gone folder must be gone, not just its cache.
        assertFalse(gone.getParentFile().exists());
        assertFalse(obb.exists());
        assertTrue(other.exists());
        assertTrue(activity.isFinishing());
    }
}
