package app.allatix.listeners;

import android.os.AsyncTask;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.model.GroupItem;
import com.galrifen.cleaner.antivirus.screen.allatix.AllaTixActivity;
import com.galrifen.cleaner.antivirus.utils.Toolbox;

import java.util.List;

/**
 * Adds the system cache group, then starts the downloads scan.
 */
public final class CacheScanListener implements AllaTixActivity.OnActionListener {
    public final AllaTixActivity activity;

    @Override
    public void onScanCompleted(final long totalSize, final List cacheItems) {
        AllaTixActivity allaTixActivity = activity;
        // The headline uses the given totalSize even when no cache items are listed.
        Toolbox.showFileSize(totalSize, allaTixActivity.mTvTotalCache, allaTixActivity.mTvType);
        // cacheItems must be non-null. The group is preselected and keeps the list as passed.
        if (cacheItems.size() != 0) {
            GroupItem cacheGroup = new GroupItem();
            cacheGroup.title = allaTixActivity.getString(R.string.system_cache);
            cacheGroup.totalSize = totalSize;
            cacheGroup.isChecked = true;
            cacheGroup.children = cacheItems;
            allaTixActivity.groupItems.add(cacheGroup);
        }
        allaTixActivity.mRotateloadingCache.stop();
        DownloadFilesScanListener downloadFilesScanListener = new DownloadFilesScanListener(allaTixActivity);
        (allaTixActivity.new ScanDownLoadFiles(downloadFilesScanListener)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    public CacheScanListener(AllaTixActivity allaTixActivity) {
        activity = allaTixActivity;
    }
}
