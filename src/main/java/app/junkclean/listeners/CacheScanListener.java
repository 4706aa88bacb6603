/*
 * Second stage of the junk scan chain. Shows the total cache size and, when there are cache items,
 * adds them as a ticked "system cache" group. It then stops its spinner and starts the
 * download-folder scan.
 */
package app.junkclean.listeners;

import android.os.AsyncTask;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.model.GroupItem;
import com.galrifen.cleaner.antivirus.screen.junkClean.JunkCleanActivity;
import com.galrifen.cleaner.antivirus.utils.Toolbox;

import java.util.List;

public final class CacheScanListener implements JunkCleanActivity.OnActionListener {
    public final JunkCleanActivity activity;

    @Override
    public void onScanCompleted(final long totalSize, final List cacheItems) {
        JunkCleanActivity junkCleanActivity = activity;
        Toolbox.showFileSize(totalSize, junkCleanActivity.mTvTotalCache, junkCleanActivity.mTvType);
        if (cacheItems.size() != 0) {
            GroupItem cacheGroup = new GroupItem();
            cacheGroup.title = junkCleanActivity.getString(R.string.system_cache);
            // The group total is the size the task reported, not a sum over the items.
            cacheGroup.totalSize = totalSize;
            cacheGroup.isChecked = true;
            cacheGroup.children = cacheItems;
            junkCleanActivity.groupItems.add(cacheGroup);
        }
        // An empty result skips only the group; the spinner stop and the next scan still run.
        junkCleanActivity.mRotateloadingCache.stop();
        DownloadFilesScanListener downloadFilesScanListener = new DownloadFilesScanListener(junkCleanActivity);
        (junkCleanActivity.new ScanDownLoadFiles(downloadFilesScanListener)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    public CacheScanListener(JunkCleanActivity junkCleanActivity) {
        activity = junkCleanActivity;
    }
}
