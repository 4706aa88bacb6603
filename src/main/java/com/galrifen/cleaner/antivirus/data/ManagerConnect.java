package com.galrifen.cleaner.antivirus.data;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the installed user (non-system) apps off the main thread, sorted by name.
 */
public class ManagerConnect extends AsyncTask<Void, Void, List<ApplicationInfo>> {

    public interface OnManagerConnectListener {
        void a(List<ApplicationInfo> list);
    }

    private final PackageManager packageManager;
    private final OnManagerConnectListener listener;

    public ManagerConnect(Context context, OnManagerConnectListener listener) {
        this.packageManager = context.getPackageManager();
        this.listener = listener;
    }

    @Override
    protected List<ApplicationInfo> doInBackground(Void... voids) {
        List<ApplicationInfo> apps = new ArrayList<>();
        for (ApplicationInfo info : packageManager.getInstalledApplications(0)) {
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                apps.add(info);
            }
        }
        apps.sort((first, second) -> String.valueOf(packageManager.getApplicationLabel(first))
                .compareToIgnoreCase(String.valueOf(packageManager.getApplicationLabel(second))));
        return apps;
    }

    @Override
    protected void onPostExecute(List<ApplicationInfo> apps) {
        listener.a(apps);
    }
}
