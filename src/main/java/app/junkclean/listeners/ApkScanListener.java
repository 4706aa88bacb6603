/*
 * First stage of the junk scan chain. Collects the APK files found by the scan into an "obsolete
 * apk" group, ticked by default, and adds it to the activity's shared group list. It then stops
 * this stage's spinner and starts the cache scan, whose listener carries the chain on.
 */
package app.junkclean.listeners;

import android.os.AsyncTask;

import androidx.core.content.ContextCompat;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.model.ChildItem;
import com.galrifen.cleaner.antivirus.model.GroupItem;
import com.galrifen.cleaner.antivirus.screen.junkClean.JunkCleanActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ApkScanListener implements JunkCleanActivity.OnScanApkFilesListener {
    public final JunkCleanActivity activity;

    @Override
    public void onScanCompleted(List list) {
        JunkCleanActivity activity = this.activity;
        Objects.requireNonNull(activity);
        if (list != null && list.size() > 0) {
            GroupItem apkGroup = new GroupItem();
            apkGroup.title = activity.getString(R.string.obsolete_apk);
            apkGroup.isChecked = true;
            long packageSize = 0;
            ArrayList apkExtras = new ArrayList();
            for (File apk : (List<File>) list) {
                // Only names ending in lowercase ".apk" count. Each one becomes a child item
                // carrying its name, path and length, and its length adds to the group total.
                if (apk.getName().endsWith(".apk")) {
                    apkExtras.add(new ChildItem(apk.getName(), apk.getName(), ContextCompat.getDrawable(activity, R.drawable.ic_android_white_24dp), apk.length(), 0, apk.getPath(), true));
                    packageSize += apk.length();
                }
            }
            apkGroup.totalSize = packageSize;
            apkGroup.children = apkExtras;
            activity.groupItems.add(apkGroup);
        }
        // Runs whether or not anything was found, so a null or empty list still moves on to the
        // cache scan.
        activity.mRotateloadingApks.stop();
        CacheScanListener cacheScanListener = new CacheScanListener(activity);
        (activity.new TaskScan(cacheScanListener)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    public ApkScanListener(JunkCleanActivity activity) {
        this.activity = activity;
    }
}
