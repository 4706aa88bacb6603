package app.allatix.listeners;

import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.model.ChildItem;
import com.galrifen.cleaner.antivirus.model.GroupItem;
import com.galrifen.cleaner.antivirus.screen.allatix.AllaTixActivity;
import com.galrifen.cleaner.antivirus.utils.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Last step of the scan chain (APK, cache, downloads, large files). It adds the final group, then
 * either shows results or leaves the screen.
 */
public final class LargeFilesScanListener implements AllaTixActivity.OnScanLargeFilesListener {
    public final AllaTixActivity activity;

    @Override
    public void onScanCompleted(List largeFileList) {
        AllaTixActivity allaTixActivity = this.activity;
        Objects.requireNonNull(allaTixActivity);
        // largeFileList must be non-null. An empty list adds no group. Each file becomes an
        // unchecked type-3 child.
        if (largeFileList.size() != 0) {
            GroupItem groupItem = new GroupItem();
            groupItem.title = allaTixActivity.getString(R.string.large_files);
            groupItem.isChecked = false;
            long totalSize = 0;
            ArrayList arrayList = new ArrayList();
            for (File file : (List<File>) largeFileList) {
                arrayList.add(new ChildItem(file.getName(), file.getName(), ContextCompat.getDrawable(allaTixActivity, R.drawable.ic_android_white_24dp), file.length(), 3, file.getPath(), false));
                // Sums file lengths: files of 10 and 20 bytes give 30.
                totalSize += file.length();
            }
            groupItem.children = arrayList;
            groupItem.totalSize = totalSize;
            allaTixActivity.groupItems.add(groupItem);
        }
        allaTixActivity.mRotateloadingLargeFiles.stop();
        allaTixActivity.onScanFinished();
        // Groups from every earlier scan count here, so one group from any scan is enough to show
        // the list.
        if (allaTixActivity.groupItems.size() != 0) {
            // Toggle each group: collapse the expanded ones, expand the others
            for (int i = 0; i < allaTixActivity.groupItems.size(); i++) {
                if (allaTixActivity.mRecyclerView.isGroupExpanded(i)) {
                    allaTixActivity.mRecyclerView.collapseGroupWithAnimation(i);
                } else {
                    allaTixActivity.mRecyclerView.expandGroupWithAnimation(i);
                }
            }
            YoYo.with(Techniques.FadeInUp).duration(1000).playOn(allaTixActivity.mRecyclerView);
            allaTixActivity.mTvNoJunk.setVisibility(8);
            allaTixActivity.mBtnCleanUp.setVisibility(0);
            allaTixActivity.adapter.notifyDataSetChanged();
        } else {
            // With no groups at all, the screen shows the no-junk toast, opens the result screen
            // and finishes.
            allaTixActivity.mRecyclerView.setVisibility(8);
            allaTixActivity.mBtnCleanUp.setVisibility(8);
            allaTixActivity.mTvNoJunk.setVisibility(0);
            Toast.makeText(allaTixActivity, allaTixActivity.getString(R.string.no_junk), 1).show();
            allaTixActivity.openResultScreen(Config.FUNCTION.JUNK_FILES);
            allaTixActivity.finish();
        }
        allaTixActivity.tvCalculating.setVisibility(8);
        allaTixActivity.mViewLoading.setVisibility(8);
        allaTixActivity.avProgress.stop();
        allaTixActivity.avProgress.setVisibility(8);
        YoYo.with(Techniques.FadeIn).duration(1000).playOn(allaTixActivity.mTvTotalCache);
        YoYo.with(Techniques.FadeIn).duration(1000).playOn(allaTixActivity.mTvType);
        YoYo.with(Techniques.FadeOut).duration(1000).playOn(allaTixActivity.tvPkgName);
        // Set in both branches, including after finish().
        allaTixActivity.isScanFinished = Boolean.TRUE;
    }

    public LargeFilesScanListener(AllaTixActivity activity) {
        this.activity = activity;
    }
}
