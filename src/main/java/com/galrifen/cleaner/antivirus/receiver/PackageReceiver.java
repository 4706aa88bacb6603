/*
 * Reacts to package broadcasts, reading the package name from the intent's package: URI. A fresh
 * install, not an update, is scanned when either of two preferences is on, and any result other
 * than SAFE posts a high-importance notification that opens AntivirusActivity. A full removal
 * opens ScanAppUninstallActivity for that package when its preference is on and findLeftovers
 * returns something.
 */
package com.galrifen.cleaner.antivirus.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.data.TaskScanAntivirus;
import com.galrifen.cleaner.antivirus.screen.antivirus.AntivirusActivity;
import com.galrifen.cleaner.antivirus.screen.antivirus.ScanAppUninstallActivity;
import com.galrifen.cleaner.antivirus.utils.PreferenceUtils;
import com.galrifen.cleaner.antivirus.service.NotificationUtil;

/** Scans a newly installed app and reports it if dangerous; offers to clean up after an uninstall. */
public class PackageReceiver extends BroadcastReceiver {
    public static final String CHANNEL_ANTIVIRUS = "antivirus";
    public static final int NOTIFICATION_ID = 10008;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Without data there is no package name, so the broadcast is ignored.
        if (intent.getData() == null) {
            return;
        }
        String packageName = intent.getData().getSchemeSpecificPart();
        SharedPreferences preferences = PreferenceUtils.sharedPreferences;
        // EXTRA_REPLACING is set when an app is updated, so updates are not scanned.
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction()) && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            // Because of short-circuiting, scanPackage runs only when one of the two switches is
            // on.
            if ((preferences.getBoolean("scan isntall apk", false) || preferences.getBoolean("protection real time", false))
                    && TaskScanAntivirus.scanPackage(context, packageName) != TaskScanAntivirus.SAFE) {
                notifyDangerous(context, packageName);
            }
        } else if (Intent.ACTION_PACKAGE_FULLY_REMOVED.equals(intent.getAction())
                && preferences.getBoolean("scan uninstaill apk", false)
                && !ScanAppUninstallActivity.findLeftovers(packageName).isEmpty()) {
            // NEW_TASK is required because a receiver's context is not an activity.
            context.startActivity(new Intent(context, ScanAppUninstallActivity.class)
                    .putExtra(ScanAppUninstallActivity.EXTRA_PACKAGE, packageName)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    private void notifyDangerous(Context context, String packageName) {
        NotificationUtil.createChannel(context, CHANNEL_ANTIVIRUS, R.string.av_title, NotificationManager.IMPORTANCE_HIGH);
        // IMMUTABLE is needed for PendingIntents on Android 12 and later, and UPDATE_CURRENT makes
        // a reused request code carry the newest intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, NOTIFICATION_ID,
                new Intent(context, AntivirusActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The fixed id means each new finding replaces the previous notification, so only the
        // latest package shows.
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL_ANTIVIRUS)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(context.getString(R.string.av_dangerous_installed))
                .setContentText(packageName)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build());
    }
}
