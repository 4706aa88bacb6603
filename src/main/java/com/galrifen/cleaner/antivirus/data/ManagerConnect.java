/*
 * Runs PackageManager.getInstalledApplications on the background thread and keeps each app without
 * FLAG_SYSTEM, then hands the list to the listener on the main thread in onPostExecute. Unlike
 * TaskGetListApp, it keeps this app itself, drops updated system apps and does no sorting.
 */
package com.galrifen.cleaner.antivirus.data;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

/** Loads the installed user (non-system) apps off the main thread. */
public class ManagerConnect extends AsyncTask<Void, Void, List<ApplicationInfo>> {

    public interface OnManagerConnectListener {
        void onAppsLoaded(List<ApplicationInfo> list);
    }

    private final PackageManager packageManager;
    private final OnManagerConnectListener listener;

    public ManagerConnect(Context context, OnManagerConnectListener listener) {
        // Only the PackageManager is kept, not the context passed in.
        this.packageManager = context.getPackageManager();
        this.listener = listener;
    }

    @Override
    protected List<ApplicationInfo> doInBackground(Void... voids) {
        List<ApplicationInfo> apps = new ArrayList<>();
        for (ApplicationInfo info : packageManager.getInstalledApplications(0)) {
            // Updated system apps still carry FLAG_SYSTEM, so this test leaves them out too.
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                apps.add(info);
            }
        }
        return apps;
    }

    @Override
    protected void onPostExecute(List<ApplicationInfo> apps) {
        // The listener is called with no null check, so one must be supplied.
        listener.onAppsLoaded(apps);
    }
}
