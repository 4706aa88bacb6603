package com.galrifen.cleaner.antivirus.screen.allatix;

import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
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
import com.galrifen.cleaner.antivirus.utils.Toolbox;
import com.galrifen.cleaner.antivirus.widget.AnimatedExpandableListView;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.allatix.listeners.ApkScanListener;
import app.allatix.listeners.CleanAnimationListener;
import app.allatix.listeners.SizeComparator;
import loading.RotateLoadingView;

/**
 * Junk clean: scans obsolete APKs, app caches, downloads and large files, then deletes the checked ones.
 */
public class AllaTixActivity extends BaseActivity implements CleanAdapter.OnCheckListener {
    public static final long LARGE_FILE_SIZE = 10L * 1024 * 1024;

    public interface OnScanApkFilesListener {
        void onScanCompleted(List<File> list);
    }

    public interface OnActionListener {
        void onScanCompleted(long totalSize, List<ChildItem> cacheItems);
    }

    public interface OnScanDownloadFilesListener {
        void onScanCompleted(File[] downloadFiles);
    }

    public interface OnScanLargeFilesListener {
        void onScanCompleted(List<File> largeFileList);
    }

    public List<GroupItem> groupItems = new ArrayList<>();
    public RotateLoadingView mRotateloadingApks;
    public RotateLoadingView mRotateloadingCache;
    public RotateLoadingView mRotateloadingDownloadFiles;
    public RotateLoadingView mRotateloadingLargeFiles;
    public RotateLoadingView avProgress;
    public TextView mTvTotalCache;
    public TextView mTvType;
    public TextView tvPkgName;
    public TextView tvCalculating;
    public TextView mTvNoJunk;
    public View mViewLoading;
    public View mBtnCleanUp;
    public AnimatedExpandableListView mRecyclerView;
    public CleanAdapter adapter;
    public Boolean isScanFinished = Boolean.FALSE;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allatix);
        ((TextView) findViewById(R.id.tv_toolbar)).setText(R.string.function_junk_files);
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
        adapter = new CleanAdapter(this, groupItems, this);
        mRecyclerView.setAdapter(adapter);
        mBtnCleanUp.setOnClickListener(v -> cleanUp());
        new ScanApkFiles(new ApkScanListener(this)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /** Sorts every group largest first and shows the size of all junk found. */
    public void onScanFinished() {
        long total = 0;
        for (GroupItem group : groupItems) {
            Collections.sort(group.children, SizeComparator.INSTANCE);
            total += group.totalSize;
        }
        Toolbox.showFileSize(total, mTvTotalCache, mTvType);
    }

    /** Plays the clean animation; CleanAnimationListener then deletes the checked items. */
    public void cleanUp() {
        List<ChildItem> checked = new ArrayList<>();
        for (GroupItem group : groupItems) {
            for (ChildItem child : group.children) {
                if (child.isChecked) {
                    checked.add(child);
                }
            }
        }
        if (!Boolean.TRUE.equals(isScanFinished) || checked.isEmpty()) {
            return;
        }
        mBtnCleanUp.setEnabled(false);
        CleanAnimationListener listener = new CleanAnimationListener(this, checked);
        YoYo.with(Techniques.SlideOutUp).duration(800).onEnd(animator -> listener.onStop()).playOn(mRecyclerView);
    }

    @Override
    public void onGroupChecked(int groupPosition, boolean checked) {
        GroupItem group = groupItems.get(groupPosition);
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
        boolean all = true;
        for (ChildItem child : group.children) {
            all &= child.isChecked;
        }
        group.isChecked = all;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int position) {
        if (mRecyclerView.isGroupExpanded(position)) {
            mRecyclerView.collapseGroupWithAnimation(position);
        } else {
            mRecyclerView.expandGroupWithAnimation(position);
        }
    }

    static void findFiles(File dir, List<File> skippedDirs, FileFilter filter, List<File> found) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                if (!skippedDirs.contains(file)) {
                    findFiles(file, skippedDirs, filter, found);
                }
            } else if (filter.accept(file)) {
                found.add(file);
            }
        }
    }

    static File downloadDir() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    static boolean isApk(File file) {
        return file.getName().endsWith(".apk");
    }

    /** APK files anywhere on external storage except other apps' data. */
    public class ScanApkFiles extends AsyncTask<Void, Void, List<File>> {
        private final OnScanApkFilesListener listener;

        public ScanApkFiles(OnScanApkFilesListener listener) {
            this.listener = listener;
        }

        @Override
        protected List<File> doInBackground(Void... voids) {
            File root = Environment.getExternalStorageDirectory();
            List<File> found = new ArrayList<>();
            findFiles(root, Collections.singletonList(new File(root, "Android")), AllaTixActivity::isApk, found);
            return found;
        }

        @Override
        protected void onPostExecute(List<File> files) {
            listener.onScanCompleted(files);
        }
    }

    /** Cache size of every installed app, one type-1 item per app that has any. */
    public class TaskScan extends AsyncTask<Void, String, List<ChildItem>> {
        private final OnActionListener listener;
        private long totalSize;

        public TaskScan(OnActionListener listener) {
            this.listener = listener;
        }

        @Override
        protected List<ChildItem> doInBackground(Void... voids) {
            PackageManager pm = getPackageManager();
            List<ChildItem> items = new ArrayList<>();
            for (ApplicationInfo info : pm.getInstalledApplications(0)) {
                publishProgress(info.packageName);
                File cacheDir = new File(Environment.getExternalStorageDirectory(), "Android/data/" + info.packageName + "/cache");
                long size = cacheSize(info.packageName, cacheDir);
                if (size > 0) {
                    items.add(new ChildItem(pm.getApplicationLabel(info).toString(), info.packageName, pm.getApplicationIcon(info), size, 1, cacheDir.getPath(), true));
                    totalSize += size;
                }
            }
            return items;
        }

        private long cacheSize(String packageName, File cacheDir) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    StorageStatsManager stats = (StorageStatsManager) getSystemService(Context.STORAGE_STATS_SERVICE);
                    return stats.queryStatsForPackage(StorageManager.UUID_DEFAULT, packageName, Process.myUserHandle()).getCacheBytes();
                } catch (Exception e) {
                    // no usage access or unknown package: fall back to the readable external cache
                }
            }
            List<File> files = new ArrayList<>();
            findFiles(cacheDir, Collections.emptyList(), file -> true, files);
            long size = 0;
            for (File file : files) {
                size += file.length();
            }
            return size;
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

    /** Files in the download folder, APKs left to the APK group. */
    public class ScanDownLoadFiles extends AsyncTask<Void, Void, File[]> {
        private final OnScanDownloadFilesListener listener;

        public ScanDownLoadFiles(OnScanDownloadFilesListener listener) {
            this.listener = listener;
        }

        @Override
        protected File[] doInBackground(Void... voids) {
            return downloadDir().listFiles(file -> file.isFile() && !isApk(file));
        }

        @Override
        protected void onPostExecute(File[] files) {
            listener.onScanCompleted(files);
        }
    }

    /** Files of LARGE_FILE_SIZE or more outside the download folder, other apps' data and APKs. */
    public class ScanLargeFiles extends AsyncTask<Void, Void, List<File>> {
        private final OnScanLargeFilesListener listener;

        public ScanLargeFiles(OnScanLargeFilesListener listener) {
            this.listener = listener;
        }

        @Override
        protected List<File> doInBackground(Void... voids) {
            File root = Environment.getExternalStorageDirectory();
            List<File> found = new ArrayList<>();
            List<File> skipped = new ArrayList<>();
            skipped.add(new File(root, "Android"));
            skipped.add(downloadDir());
            findFiles(root, skipped, file -> file.length() >= LARGE_FILE_SIZE && !isApk(file), found);
            return found;
        }

        @Override
        protected void onPostExecute(List<File> files) {
            listener.onScanCompleted(files);
        }
    }
}
