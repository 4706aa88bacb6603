/*
 * Builds the boost list in doInBackground. It gathers package names from running processes and
 * from the last day's usage stats, then filters the user apps from
 * TaskGetListApp.loadInstalledApps against that set and the IGNORE list, and marks each kept app
 * checked. When no active package is found, every non-ignored user app is listed. stopApps is a
 * separate static call that works on whichever entries are still checked.
 */
package com.galrifen.cleaner.antivirus.data;

import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.AsyncTask;

import com.galrifen.cleaner.antivirus.CleanMasterApp;
import com.galrifen.cleaner.antivirus.model.TaskInfo;
import com.galrifen.cleaner.antivirus.screen.listAppSelect.AppSelectActivity;
import com.galrifen.cleaner.antivirus.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Lists the apps running or used lately (all user apps when none can be seen), leaving out this
 * app and the ignore list, each checked; stopApps stops the checked ones.
 */
public class TaskListBoost extends AsyncTask<Void, Void, List<TaskInfo>> {

    public interface OnTaskListBoostListener {
        void onListAppLoaded(List<TaskInfo> list);
    }

    private final OnTaskListBoostListener listener;
    private final Context context;

    public TaskListBoost(OnTaskListBoostListener listener) {
        this.listener = listener;
        // Reads CleanMasterApp.instance, which is set in Application.onCreate, so the task must be
        // built after that runs.
        this.context = CleanMasterApp.instance.getApplicationContext();
    }

    @Override
    protected List<TaskInfo> doInBackground(Void... voids) {
        Set<String> active = activePackages();
        List<String> ignored = PreferenceUtils.getSelectedApps(AppSelectActivity.TYPE_SCREEN.IGNORE);
        List<TaskInfo> list = new ArrayList<>();
        for (TaskInfo task : TaskGetListApp.loadInstalledApps(context)) {
            String name = task.applicationInfo.packageName;
            // An empty active set matches every app. For example, active {a, b} with installed
            // apps a and c keeps only a, while an empty active set keeps both.
            if (!ignored.contains(name) && (active.isEmpty() || active.contains(name))) {
                // Every listed app starts checked, so stopApps on an untouched list stops them
                // all.
                task.isChecked = true;
                list.add(task);
            }
        }
        return list;
    }

    private Set<String> activePackages() {
        Set<String> packages = new HashSet<>();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // May return null, which is checked before looping.
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pkgList != null) {
                    for (String name : process.pkgList) {
                        packages.add(name);
                    }
                }
            }
        }
        try {
            UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
            long now = System.currentTimeMillis();
            // 86400000 ms is 24 hours, so the query covers daily usage buckets for the last day.
            List<UsageStats> stats = usm.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, now - 86400000L, now);
            if (stats != null) {
                for (UsageStats stat : stats) {
                    packages.add(stat.getPackageName());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Removing this app means that if only its own process was seen and usage stats gave
        // nothing, the set ends up empty. doInBackground then falls back to all user apps.
        packages.remove(context.getPackageName());
        return packages;
    }

    @Override
    protected void onPostExecute(List<TaskInfo> list) {
        if (listener != null) {
            listener.onListAppLoaded(list);
        }
    }

    /** Stops the background processes of the checked apps. */
    public static void stopApps(Context context, List<TaskInfo> list) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (TaskInfo task : list) {
            if (task.isChecked) {
                // The platform requires the KILL_BACKGROUND_PROCESSES permission for this call.
                am.killBackgroundProcesses(task.applicationInfo.packageName);
            }
        }
    }
}
