/*
 * Final stage of the junk scan chain. Adds the large files as an unticked group, then tears down
 * the scan UI. If any stage found something, the grouped list and the clean button are revealed.
 * If none did, the user is told there is no junk and sent straight to the result screen. Both
 * outcomes end by hiding the loading views, fading in the totals and marking the scan finished.
 */
package app.junkclean.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.model.ChildItem;
import com.galrifen.cleaner.antivirus.model.GroupItem;
import com.galrifen.cleaner.antivirus.screen.junkClean.JunkCleanActivity;
import com.galrifen.cleaner.antivirus.utils.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class LargeFilesScanListener implements JunkCleanActivity.OnScanLargeFilesListener {
    public final JunkCleanActivity activity;

    @Override
    public void onScanCompleted(List largeFileList) {
        JunkCleanActivity junkCleanActivity = this.activity;
        Objects.requireNonNull(junkCleanActivity);
        if (largeFileList.size() != 0) {
            GroupItem groupItem = new GroupItem();
            groupItem.title = junkCleanActivity.getString(R.string.large_files);
            groupItem.isChecked = false;
            long totalSize = 0;
            ArrayList arrayList = new ArrayList();
            // Each file becomes a child carrying its name, path and length, and the lengths sum to
            // the group total.
            for (File file : (List<File>) largeFileList) {
                arrayList.add(new ChildItem(file.getName(), file.getName(), ContextCompat.getDrawable(junkCleanActivity, R.drawable.ic_android_white_24dp), file.length(), 3, file.getPath(), false));
                totalSize += file.length();
            }
            groupItem.children = arrayList;
            groupItem.totalSize = totalSize;
            junkCleanActivity.groupItems.add(groupItem);
        }
        junkCleanActivity.mRotateloadingLargeFiles.stop();
        junkCleanActivity.onScanFinished();
        // groupItems holds the groups from all four stages, so this tests whether any stage found
        // anything, not just this one.
        if (junkCleanActivity.groupItems.size() != 0) {
            // Toggle each group: collapse the expanded ones, expand the others
            for (int i = 0; i < junkCleanActivity.groupItems.size(); i++) {
                // Each index matches a group in groupItems, in the order the stages added them.
                if (junkCleanActivity.mRecyclerView.isGroupExpanded(i)) {
                    junkCleanActivity.mRecyclerView.collapseGroupWithAnimation(i);
                } else {
                    junkCleanActivity.mRecyclerView.expandGroupWithAnimation(i);
                }
            }
            YoYo.with(Techniques.FadeInUp).duration(1000).playOn(junkCleanActivity.mRecyclerView);
            junkCleanActivity.mTvNoJunk.setVisibility(View.GONE);
            junkCleanActivity.mBtnCleanUp.setVisibility(View.VISIBLE);
            // Refreshes the list once every group is in place.
            junkCleanActivity.adapter.notifyDataSetChanged();
        } else {
            junkCleanActivity.mRecyclerView.setVisibility(View.GONE);
            junkCleanActivity.mBtnCleanUp.setVisibility(View.GONE);
            junkCleanActivity.mTvNoJunk.setVisibility(View.VISIBLE);
            Toast.makeText(junkCleanActivity, junkCleanActivity.getString(R.string.no_junk), Toast.LENGTH_LONG).show();
            // finish() does not return from this method, so the shared tail below still runs after
            // the result screen is opened.
            junkCleanActivity.openResultScreen(Config.FUNCTION.JUNK_FILES);
            junkCleanActivity.finish();
        }
        junkCleanActivity.tvCalculating.setVisibility(View.GONE);
        junkCleanActivity.mViewLoading.setVisibility(View.GONE);
        junkCleanActivity.avProgress.stop();
        junkCleanActivity.avProgress.setVisibility(View.GONE);
        YoYo.with(Techniques.FadeIn).duration(1000).playOn(junkCleanActivity.mTvTotalCache);
        YoYo.with(Techniques.FadeIn).duration(1000).playOn(junkCleanActivity.mTvType);
        YoYo.with(Techniques.FadeOut).duration(1000).playOn(junkCleanActivity.tvPkgName);
        // Set last, after every view update, so the flag turns true only once the UI shows its
        // final state.
        junkCleanActivity.isScanFinished = Boolean.TRUE;
    }

    public LargeFilesScanListener(JunkCleanActivity activity) {
        this.activity = activity;
    }
}
