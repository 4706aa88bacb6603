/*
 * Junk clean starts only the APK scan and hands its result to ApkScanListener. It also defines
 * tasks for the other groups, each reporting on the main thread through its own listener
 * interface: APKs anywhere on external storage outside Android, each installed app's cache, the
 * files directly in Downloads, and large files. groupItems feeds CleanAdapter. The check callbacks
 * keep a group's box consistent with its children. cleanUp gathers the checked children, locks the
 * button, plays a slide-out and then passes them to CleanAnimationListener.
 */
package com.galrifen.cleaner.antivirus.screen.junkClean;

import android.app.usage.StorageStatsManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.adapter.CleanAdapter;
import com.galrifen.cleaner.antivirus.model.ChildItem;
import com.galrifen.cleaner.antivirus.model.GroupItem;
import com.galrifen.cleaner.antivirus.screen.BaseActivity;
import com.galrifen.cleaner.antivirus.utils.PreferenceUtils;
import com.galrifen.cleaner.antivirus.utils.Toolbox;
import com.galrifen.cleaner.antivirus.widget.AnimatedExpandableListView;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.junkclean.listeners.ApkScanListener;
import app.junkclean.listeners.CleanAnimationListener;
import app.junkclean.listeners.SizeComparator;
import loading.RotateLoadingView;

/** Junk clean: scans obsolete APKs, app caches, downloads and large files; deletes the checked ones. */
public class JunkCleanActivity extends BaseActivity implements CleanAdapter.OnCheckListener {
    /**
     * 10 MiB, that is 10,485,760 bytes; a file of this size or more counts as large.
     */
    public static final long LARGE_FILE_SIZE = 10L * 1024 * 1024;

    /**
     * Used by ScanApkFiles, and by ScanLargeFiles through a method reference, since both deliver a
     * List<File>.
     */
    public interface OnScanApkFilesListener {
        void onScanCompleted(List<File> list);
    }

    /**
     * TaskScan's result: the summed cache bytes and one ChildItem per app it kept.
     */
    public interface OnActionListener {
        void onScanCompleted(long totalSize, List<ChildItem> cacheItems);
    }

    /**
     * Comes straight from File.listFiles, so it can be null when Downloads cannot be listed.
     */
    public interface OnScanDownloadFilesListener {
        void onScanCompleted(File[] downloadFiles);
    }

    public interface OnScanLargeFilesListener {
        void onScanCompleted(List<File> largeFileList);
    }

    /**
     * CleanAdapter was given this same list; the positions in the check callbacks index into it.
     */
    public List<GroupItem> groupItems = new ArrayList<>();
    public RotateLoadingView mRotateloadingApks;
    public RotateLoadingView mRotateloadingCache;
    public RotateLoadingView mRotateloadingDownloadFiles;
    public RotateLoadingView mRotateloadingLargeFiles;
    public RotateLoadingView avProgress;
    public TextView mTvTotalCache;
    public TextView mTvType;
    public TextView tvPkgName;
    public View tvCalculating;
    public View mTvNoJunk;
    public View mViewLoading;
    public View mBtnCleanUp;
    public AnimatedExpandableListView mRecyclerView;
    public CleanAdapter adapter;
    public Boolean isScanFinished = Boolean.FALSE;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_junk_clean);
        mRotateloadingApks = findViewById(R.id.rotateloading_apks);
        mRotateloadingCache = findViewById(R.id.rotateloading_cache);
        mRotateloadingDownloadFiles = findViewById(R.id.rotateloading_download_files);
        mRotateloadingLargeFiles = findViewById(R.id.rotateloading_large_files);
        avProgress = findViewById(R.id.av_progress);
        mTvTotalCache = findViewById(R.id.tv_total_cache);
        mTvType = findViewById(R.id.tv_type);
        tvPkgName = findViewById(R.id.tv_pkg_name);
        tvCalculating = findViewById(R.id.tv_calculating);
        mTvNoJunk = findViewById(R.id.tv_no_junk);
        mViewLoading = findViewById(R.id.view_loading);
        mBtnCleanUp = findViewById(R.id.btn_clean_up);
        mRecyclerView = findViewById(R.id.recyclerView);
        // Passing this as the OnCheckListener routes the adapter's checkbox and row events to the
        // methods below.
        adapter = new CleanAdapter(this, groupItems, this);
        mRecyclerView.setAdapter(adapter);
        mBtnCleanUp.setOnClickListener(v -> cleanUp());
        new ScanApkFiles(new ApkScanListener(this)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Children are sorted with SizeComparator. The total adds each group's stored totalSize, not a
     * sum of its children; e.g. groups of 3 MB and 500 KB give 3.5 MB.
     */
    public void onScanFinished() {
        long total = 0;
        for (GroupItem group : groupItems) {
            Collections.sort(group.children, SizeComparator.INSTANCE);
            total += group.totalSize;
        }
        Toolbox.showFileSize(total, mTvTotalCache, mTvType);
    }

    public void cleanUp() {
        List<ChildItem> checked = new ArrayList<>();
        for (GroupItem group : groupItems) {
            for (ChildItem child : group.children) {
                if (child.isChecked) {
                    checked.add(child);
                }
            }
        }
        // With nothing checked, nothing happens and the button stays enabled.
        if (!checked.isEmpty()) {
            // Disabled so a second tap cannot start another clean while the animation runs.
            mBtnCleanUp.setEnabled(false);
            CleanAnimationListener listener = new CleanAnimationListener(this, checked);
            // An 800 ms slide-out of the list; at its end CleanAnimationListener.onStop handles
            // the children collected above.
            YoYo.with(Techniques.SlideOutUp).duration(800).onEnd(animator -> listener.onStop()).playOn(mRecyclerView);
        }
    }

    @Override
    public void onGroupChecked(int groupPosition, boolean checked) {
        GroupItem group = groupItems.get(groupPosition);
        // The group box sets every child to the same state.
        group.isChecked = checked;
        for (ChildItem child : group.children) {
            child.isChecked = checked;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onChildChecked(int groupPosition, int childPosition, boolean checked) {
        GroupItem group = groupItems.get(groupPosition);
        group.children.get(childPosition).isChecked = checked;
        // The group is checked only when all its children are: it starts true and ANDs each child.
        // Three children with one unchecked give false, and an empty group stays true.
        group.isChecked = true;
        for (ChildItem child : group.children) {
            group.isChecked &= child.isChecked;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int position) {
        // Tapping a group row toggles it between expanded and collapsed, with animation.
        if (mRecyclerView.isGroupExpanded(position)) {
            mRecyclerView.collapseGroupWithAnimation(position);
        } else {
            mRecyclerView.expandGroupWithAnimation(position);
        }
    }

    static File downloadDir() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    static boolean isApk(File file) {
        return file.getName().endsWith(".apk");
    }

    /**
     * Walks dir recursively and returns the byte total of the accepted files. skipped is matched
     * with File.equals, so a path must match its form in the walk (e.g. new File(root,
     * "Android")). Folders are never given to the filter, and a null listing (missing or
     * unreadable folder) adds nothing.
     */
    static long findFiles(File dir, List<File> skipped, FileFilter filter, List<File> found) {
        File[] files = dir.listFiles();
        long size = 0;
        for (File file : files == null ? new File[0] : files) {
            if (file.isDirectory() && !skipped.contains(file)) {
                size += findFiles(file, skipped, filter, found);
            } else if (file.isFile() && filter.accept(file)) {
                found.add(file);
                size += file.length();
            }
        }
        return size;
    }

    static List<File> scanStorage(FileFilter filter, File... skipped) {
        File root = Environment.getExternalStorageDirectory();
        // Copied into an ArrayList because Arrays.asList is fixed-size and add would throw
        // UnsupportedOperationException.
        List<File> skip = new ArrayList<>(Arrays.asList(skipped));
        // The Android folder is never walked; app caches there are TaskScan's part.
        skip.add(new File(root, "Android"));
        List<File> found = new ArrayList<>();
        // The size result is dropped; callers need only the file list.
        findFiles(root, skip, filter, found);
        return found;
    }

    public class ScanApkFiles extends AsyncTask<Void, Void, List<File>> {
        private final OnScanApkFilesListener listener;

        public ScanApkFiles(OnScanApkFilesListener listener) {
            this.listener = listener;
        }

        @Override
        protected List<File> doInBackground(Void... voids) {
            // Every file ending in ".apk"; the suffix match is case-sensitive.
            return scanStorage(JunkCleanActivity::isApk);
        }

        @Override
        protected void onPostExecute(List<File> files) {
            // onPostExecute runs on the main thread, so the listener may touch views.
            listener.onScanCompleted(files);
        }
    }

    public class TaskScan extends AsyncTask<Void, String, List<ChildItem>> {
        private final OnActionListener listener;
        /**
         * Added up in doInBackground and read in onPostExecute.
         */
        private long totalSize;

        public TaskScan(OnActionListener listener) {
            this.listener = listener;
        }

        @Override
        protected List<ChildItem> doInBackground(Void... voids) {
            PackageManager pm = getPackageManager();
            List<ChildItem> items = new ArrayList<>();
            // Flag 0 lists every installed package, system apps included.
            for (ApplicationInfo info : pm.getInstalledApplications(0)) {
                // Each package name appears in tvPkgName through onProgressUpdate.
                publishProgress(info.packageName);
                File cacheDir = new File(Environment.getExternalStorageDirectory(), "Android/data/" + info.packageName + "/cache");
                List<File> cacheFiles = new ArrayList<>();
                // Walks the readable external cache first; the file list is still needed for the
                // newest date even when StorageStatsManager replaces the size.
                long size = findFiles(cacheDir, Collections.emptyList(), file -> true, cacheFiles);
                try {
                    StorageStatsManager stats = getSystemService(StorageStatsManager.class);
                    // When available and allowed, the system's cache byte count for the package
                    // replaces the walked size.
                    size = stats.queryStatsForPackage(StorageManager.UUID_DEFAULT, info.packageName, Process.myUserHandle()).getCacheBytes();
                } catch (Throwable e) {
                    // before API 26 or without usage access: the readable external cache
                }
                // The latest modification time of the external cache files, or 0 when there are
                // none.
                long newest = 0;
                for (File file : cacheFiles) {
                    newest = Math.max(newest, file.lastModified());
                }
                // a package cleaned after its newest cache file stays out until new cache files come
                if (size > 0 && PreferenceUtils.sharedPreferences.getLong("package clean cache_" + info.packageName, 0) <= newest) {
                    items.add(new ChildItem(pm.getApplicationLabel(info).toString(), info.packageName, pm.getApplicationIcon(info), size, 1, cacheDir.getPath(), true));
                    // Only apps that are listed add to the total.
                    totalSize += size;
                }
            }
            return items;
        }

        @Override
        protected void onProgressUpdate(String... values) {
            tvPkgName.setText(values[0]);
        }

        @Override
        protected void onPostExecute(List<ChildItem> items) {
            listener.onScanCompleted(totalSize, items);
        }
    }

    public class ScanDownLoadFiles extends AsyncTask<Void, Void, File[]> {
        private final OnScanDownloadFilesListener listener;

        public ScanDownLoadFiles(OnScanDownloadFilesListener listener) {
            this.listener = listener;
        }

        @Override
        protected File[] doInBackground(Void... voids) {
            // Only the top level of Downloads; subfolders are not entered, and APKs are left to
            // ScanApkFiles.
            return downloadDir().listFiles(file -> file.isFile() && !isApk(file));
        }

        @Override
        protected void onPostExecute(File[] files) {
            listener.onScanCompleted(files);
        }
    }

    /**
     * Reuses ScanApkFiles' onPostExecute; the method reference adapts the listener because both
     * callbacks take a List<File>.
     */
    public class ScanLargeFiles extends ScanApkFiles {
        public ScanLargeFiles(OnScanLargeFilesListener listener) {
            super(listener::onScanCompleted);
        }

        @Override
        protected List<File> doInBackground(Void... voids) {
            // Downloads and Android are not walked, and APKs are left out: files directly in
            // Downloads come from ScanDownLoadFiles and APKs from ScanApkFiles.
            return scanStorage(file -> file.length() >= LARGE_FILE_SIZE && !isApk(file), downloadDir());
        }
    }
}
