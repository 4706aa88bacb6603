/*
 * loadInstalledApps is static, so TaskListBoost can call it from its own background work. As an
 * AsyncTask, this class runs that method in doInBackground and passes the result to onResult, if
 * set, on the main thread.
 */
package com.galrifen.cleaner.antivirus.data;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.AsyncTask;

import com.galrifen.cleaner.antivirus.model.TaskInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.task.sort.TaskNameComparator;

/** Loads the user-installed apps (not this one), sorted by name, and hands them to OnResult. */
public class TaskGetListApp extends AsyncTask<Void, Void, List<TaskInfo>> {

    public interface OnResult {
        /**
         * The raw List carries TaskInfo objects.
         */
        void onResult(List list);
    }

    private final Context context;
    private final OnResult onResult;

    public TaskGetListApp(Context context, OnResult onResult) {
        // The application context is kept, so a pending task does not hold on to an activity.
        this.context = context.getApplicationContext();
        this.onResult = onResult;
    }

    public static List<TaskInfo> loadInstalledApps(Context context) {
        List<TaskInfo> list = new ArrayList<>();
        for (ApplicationInfo info : context.getPackageManager().getInstalledApplications(0)) {
            // An app counts as system only if it has FLAG_SYSTEM and has never been updated. A
            // system app with an installed update has both flags and is kept.
            boolean system = (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                    && (info.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0;
            if (!system && !info.packageName.equals(context.getPackageName())) {
                list.add(new TaskInfo(context, info));
            }
        }
        // Sorted by TaskNameComparator before returning, so both callers get the same order.
        Collections.sort(list, TaskNameComparator.INSTANCE);
        return list;
    }

    @Override
    protected List<TaskInfo> doInBackground(Void... voids) {
        return loadInstalledApps(context);
    }

    @Override
    protected void onPostExecute(List<TaskInfo> list) {
        if (onResult != null) {
            onResult.onResult(list);
        }
    }
}
