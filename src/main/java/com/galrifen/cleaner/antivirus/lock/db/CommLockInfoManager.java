/*
 * Database access for CommLockInfo rows, one per package, through LitePal. loadInstalledApps
 * creates missing rows for launchable apps. setLocked stores the user's choice, and
 * updateLockState toggles the temporary unlock flag isSetUnLock.
 */
package com.galrifen.cleaner.antivirus.lock.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.galrifen.cleaner.antivirus.lock.model.CommLockInfo;

import org.litepal.LitePal;
import org.litepal.crud.DataSupport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads and writes the CommLockInfo rows.
 */
public class CommLockInfoManager {
    private final Context context;

    public CommLockInfoManager(Context context) {
        // Only the application context is kept, so a manager made from an Activity does not hold
        // on to it.
        this.context = context.getApplicationContext();
        LitePal.initialize(context);
    }

    /** The launchable installed apps (not this one), each with its row, added if new; sorted by name. */
    public List<CommLockInfo> loadInstalledApps() {
        PackageManager pm = context.getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<CommLockInfo> list = new ArrayList<>();
        // A package with several launcher activities appears once in the results. Later matches of
        // the same package are skipped.
        List<String> seen = new ArrayList<>();
        for (ResolveInfo ri : pm.queryIntentActivities(launcher, 0)) {
            String pkg = ri.activityInfo.packageName;
            if (pkg.equals(context.getPackageName()) || seen.contains(pkg)) continue;
            seen.add(pkg);
            // Existing rows are reused with their saved lock flags. A new app gets a saved row
            // with the label as its name.
            CommLockInfo info = getInfo(pkg);
            if (info == null) {
                info = new CommLockInfo();
                info.packageName = pkg;
                info.appName = String.valueOf(ri.loadLabel(pm));
                info.save();
            }
            list.add(info);
        }
        // Sorting ignores case, and String.valueOf turns a null name into "null" so the comparison
        // cannot throw.
        Collections.sort(list, (a, b) -> String.valueOf(a.appName).compareToIgnoreCase(String.valueOf(b.appName)));
        return list;
    }

    public CommLockInfo getInfo(String packageName) {
        List<CommLockInfo> rows = DataSupport.where("packageName = ?", packageName).find(CommLockInfo.class);
        // Returns the first matching row, or null when the package has none.
        return rows.isEmpty() ? null : rows.get(0);
    }

    public boolean hasLockedApp() {
        // True when at least one row has isLocked stored as "1".
        return !DataSupport.where("isLocked = ?", "1").find(CommLockInfo.class).isEmpty();
    }

    /** The user's lock switch for an app. */
    public void setLocked(String packageName, boolean locked) {
        ContentValues values = new ContentValues();
        values.put("isLocked", locked);
        // Any change of the switch also clears isSetUnLock, so an earlier temporary unlock does
        // not survive it.
        values.put("isSetUnLock", false);
        DataSupport.updateAll(CommLockInfo.class, values, "packageName = ?", packageName);
    }

    /** Engages (true) or lifts (false) the lock of an app until it is left. */
    public void updateLockState(String packageName, boolean locked) {
        ContentValues values = new ContentValues();
        // The flag is inverted. updateLockState(pkg, false) writes isSetUnLock=true (unlocked for
        // now), and true writes false.
        values.put("isSetUnLock", !locked);
        DataSupport.updateAll(CommLockInfo.class, values, "packageName = ?", packageName);
    }
}
