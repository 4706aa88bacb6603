/*
 * Builds the user app group from a loaded app list and shows it in the app manager's expandable
 * list. It runs as a posted task, adds one group to the activity's groupItems, refreshes the
 * adapter, toggles group 0 and then hides the progress bar.
 */
package app.appmanager;

import android.content.pm.ApplicationInfo;
import android.view.View;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.model.GroupItemAppManager;
import com.galrifen.cleaner.antivirus.screen.appManager.AppManagerActivity;

import java.util.ArrayList;
import java.util.List;

public final class AppManagerListUpdater implements Runnable {
    public final AppManagerActivity activity;
    public final List appList;
    public AppManagerListUpdater(final AppManagerActivity activity,
                          final List appList){
        this.activity=activity;
        this.appList=appList;
    }

    @Override
    public void run() {
        // An empty list adds no group but still reaches the progress bar line below, so the
        // spinner is hidden either way.
        if (appList.size() != 0) {
            GroupItemAppManager userAppDetail = new GroupItemAppManager();
            userAppDetail.title = activity.getString(R.string.user_app);
            userAppDetail.type = 0;
            ArrayList<ApplicationInfo> temp = new ArrayList<>();
            int amountUserApp = 0;
            // Every app except this one goes into the user app group
            for (ApplicationInfo applicationInfo : (List<ApplicationInfo>) appList) {
                if (!applicationInfo.packageName.equals(activity.getPackageName())) {
                    ++amountUserApp;
                    temp.add(applicationInfo);
                }
            }

            userAppDetail.apps = temp;
            // count always equals temp.size(), since both grow together in the loop above.
            userAppDetail.count = amountUserApp;

            activity.groupItems.add(userAppDetail);
            activity.adapter.notifyDataSetChanged();

            // Group 0 is toggled rather than always expanded, so a group 0 that is already
            // expanded gets collapsed.
            if (activity.mRecyclerView.isGroupExpanded(0)) {
                activity.mRecyclerView.collapseGroupWithAnimation(0);
            } else {
                activity.mRecyclerView.expandGroupWithAnimation(0);
            }
        }
        activity.mGoogleProgressBar.setVisibility(View.GONE);
    }
}
