package com.galrifen.cleaner.antivirus.model;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/** One installed app in a list: its info, label and whether it is chosen. */
public class TaskInfo {
    public ApplicationInfo applicationInfo;
    public String appName;
    public boolean isChecked;
    public boolean selectable = true;

    public TaskInfo(Context context, ApplicationInfo applicationInfo) {
        this.applicationInfo = applicationInfo;
        CharSequence label = applicationInfo.loadLabel(context.getPackageManager());
        this.appName = label != null ? label.toString() : applicationInfo.packageName;
    }

    public String getAppName() {
        return appName;
    }
}
