/*
 * Third stage of the junk scan chain. Lists every file the download scan returned as a "downloader
 * files" group, stops its spinner and starts the large-file scan.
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
import java.util.Objects;

public final class DownloadFilesScanListener implements JunkCleanActivity.OnScanDownloadFilesListener {
    public final JunkCleanActivity activity;

    @Override
    public void onScanCompleted(File[] downloadFiles) {
        JunkCleanActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // Null and empty arrays both skip the group but still fall through to the next scan.
        if (downloadFiles != null && downloadFiles.length > 0) {
            GroupItem groupItem = new GroupItem();
            groupItem.title = activity.getString(R.string.downloader_files);
            // Starts unticked, unlike the APK and cache groups.
            groupItem.isChecked = false;
            long totalSize = 0;
            ArrayList arrayList = new ArrayList();
            // There is no name filter here, so every file counts: files of 2000 and 3000 bytes
            // give a group total of 5000.
            for (File file : downloadFiles) {
                totalSize += file.length();
                arrayList.add(new ChildItem(file.getName(), file.getName(), ContextCompat.getDrawable(activity, R.drawable.ic_android_white_24dp), file.length(), 2, file.getPath(), false));
            }
            groupItem.totalSize = totalSize;
            groupItem.children = arrayList;
            activity.groupItems.add(groupItem);
        }
        activity.mRotateloadingDownloadFiles.stop();
        LargeFilesScanListener largeFilesScanListener = new LargeFilesScanListener(activity);
        (activity.new ScanLargeFiles(largeFilesScanListener)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    public DownloadFilesScanListener(JunkCleanActivity activity) {
        this.activity = activity;
    }
}
