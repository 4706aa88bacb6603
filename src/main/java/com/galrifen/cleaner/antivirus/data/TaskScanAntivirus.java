/*
 * Scans the installed apps in doInBackground. It loads the bad package set from the assets and the
 * WHILE_LIST_VIRUS whitelist, then walks the installed packages with their requested permissions,
 * skipping system apps, this app and whitelisted packages. For each app scanned, it publishes the
 * app name as progress and sorts it into viruses or dangerous; safe apps are dropped. Both lists
 * are sorted by ScanTaskNameComparator and given to the listener in onPostExecute. scanPackage
 * applies the same classification to a single package without running the task.
 */
package com.galrifen.cleaner.antivirus.data;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import com.galrifen.cleaner.antivirus.model.TaskInfo;
import com.galrifen.cleaner.antivirus.screen.listAppSelect.AppSelectActivity;
import com.galrifen.cleaner.antivirus.utils.PreferenceUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.task.sort.ScanTaskNameComparator;

/**
 * Scans the user-installed apps (whitelist left out): a package on the shipped bad list is a virus,
 * an app asking for DANGEROUS_LIMIT or more of DANGEROUS_PERMISSIONS is dangerous.
 */
public class TaskScanAntivirus extends AsyncTask<Void, String, Void> {
    /**
     * Result codes of classify and scanPackage.
     */
    public static final int SAFE = 0, DANGEROUS = 1, VIRUS = 2;
    private static final String BAD_PACKAGES_FILE = "bad_packages.txt";
    private static final int DANGEROUS_LIMIT = 3;
    private static final String[] DANGEROUS_PERMISSIONS = {"android.permission.SEND_SMS",
            "android.permission.READ_SMS", "android.permission.RECEIVE_SMS", "android.permission.READ_CONTACTS",
            "android.permission.RECORD_AUDIO", "android.permission.CALL_PHONE", "android.permission.READ_CALL_LOG",
            "android.permission.SYSTEM_ALERT_WINDOW", "android.permission.REQUEST_INSTALL_PACKAGES",
            "android.permission.BIND_ACCESSIBILITY_SERVICE", "android.permission.BIND_DEVICE_ADMIN"};

    public interface OnScanListener {
        void onScanning(String appName);

        void onScanFinished(List<TaskInfo> dangerous, List<TaskInfo> viruses);
    }

    private final Context context;
    private final OnScanListener listener;
    /**
     * Filled during doInBackground and passed to the listener as the same instances.
     */
    private final List<TaskInfo> dangerous = new ArrayList<>();
    private final List<TaskInfo> viruses = new ArrayList<>();

    public TaskScanAntivirus(Context context, OnScanListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    private static Set<String> loadBadPackages(Context context) {
        Set<String> set = new HashSet<>();
        // Read from the app's assets on each call. If the file is missing or unreadable, the catch
        // returns an empty set, so no package is ever classed as VIRUS and only the permission
        // count applies.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(BAD_PACKAGES_FILE)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                // Lines are trimmed; blank lines and lines starting with "#" are skipped.
                if (!line.isEmpty() && !line.startsWith("#")) {
                    set.add(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return set;
    }

    /** The dangerous permissions the package asks for. */
    public static List<String> dangerousPermissions(PackageInfo packageInfo) {
        List<String> found = new ArrayList<>();
        if (packageInfo.requestedPermissions != null) {
            // The outer loop runs over DANGEROUS_PERMISSIONS, and the break stops at the first
            // match. So each permission appears at most once, in array order, even if the package
            // lists it twice. A null request list gives an empty result.
            for (String permission : DANGEROUS_PERMISSIONS) {
                for (String requested : packageInfo.requestedPermissions) {
                    if (permission.equals(requested)) {
                        found.add(permission);
                        break;
                    }
                }
            }
        }
        return found;
    }

    private static int classify(PackageInfo packageInfo, Set<String> badPackages) {
        // The bad list is checked first, so a listed package is VIRUS no matter what permissions
        // it asks for.
        if (badPackages.contains(packageInfo.packageName)) {
            return VIRUS;
        }
        // For example, a package asking for SEND_SMS, READ_SMS and CAMERA matches 2 and is SAFE.
        // Adding READ_CONTACTS makes 3, which reaches DANGEROUS_LIMIT, so it becomes DANGEROUS.
        return dangerousPermissions(packageInfo).size() >= DANGEROUS_LIMIT ? DANGEROUS : SAFE;
    }

    /** Classifies one installed package; SAFE when it is not installed. */
    public static int scanPackage(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            // Reloads the asset list on every call. Unlike the task, this does not check the
            // whitelist or system flags.
            return classify(info, loadBadPackages(context));
        } catch (PackageManager.NameNotFoundException e) {
            return SAFE;
        }
    }

    @Override
    protected Void doInBackground(Void... voids) {
        PackageManager pm = context.getPackageManager();
        Set<String> badPackages = loadBadPackages(context);
        List<String> whitelist = PreferenceUtils.getSelectedApps(AppSelectActivity.TYPE_SCREEN.WHILE_LIST_VIRUS);
        for (PackageInfo info : pm.getInstalledPackages(PackageManager.GET_PERMISSIONS)) {
            ApplicationInfo app = info.applicationInfo;
            // Updated system apps keep FLAG_SYSTEM, so they are skipped here as well.
            if (app == null || (app.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                    || info.packageName.equals(context.getPackageName()) || whitelist.contains(info.packageName)) {
                continue;
            }
            TaskInfo taskInfo = new TaskInfo(context, app);
            // Posts the name to onProgressUpdate on the main thread before the app is classified.
            publishProgress(taskInfo.getAppName());
            int type = classify(info, badPackages);
            if (type == VIRUS) {
                viruses.add(taskInfo);
            } else if (type == DANGEROUS) {
                dangerous.add(taskInfo);
            }
        }
        // Sorting runs once after the loop, so the listener gets both lists in name order.
        Collections.sort(dangerous, ScanTaskNameComparator.INSTANCE);
        Collections.sort(viruses, ScanTaskNameComparator.INSTANCE);
        return null;
    }

    @Override
    protected void onProgressUpdate(String... values) {
        // Only the first value of each progress batch is forwarded, which is the single name
        // passed per publishProgress call.
        listener.onScanning(values[0]);
    }

    @Override
    protected void onPostExecute(Void unused) {
        // The listener is used with no null check, so one must be supplied.
        listener.onScanFinished(dangerous, viruses);
    }
}
