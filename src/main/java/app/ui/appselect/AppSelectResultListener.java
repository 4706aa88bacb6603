/*
 * Fills the app selection screen when the app list task reports its result. The activity's list is
 * replaced with the new entries. If any packages are already selected, matching entries are
 * flagged as checked and moved to the front before the adapter is told to redraw. The list view is
 * shown and the progress bar hidden even when the activity has no list.
 */
package app.ui.appselect;

import android.view.View;

import com.galrifen.cleaner.antivirus.data.TaskGetListApp;
import com.galrifen.cleaner.antivirus.model.TaskInfo;
import com.galrifen.cleaner.antivirus.screen.listAppSelect.AppSelectActivity;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class AppSelectResultListener implements TaskGetListApp.OnResult {
    public final AppSelectActivity activity;

    public AppSelectResultListener(AppSelectActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onResult(final List list) {
        if (this.activity.appList != null) {
            this.activity.appList.clear();
            this.activity.appList.addAll(list);
            if (!this.activity.selectedPackages.isEmpty()) {
                // Mark apps whose package is already selected, then list those first
                Iterator it = this.activity.appList.iterator();
                
                while (it.hasNext()) {

                    TaskInfo appInfo = (TaskInfo) it.next();

                    Iterator packageIterator = this.activity.selectedPackages.iterator();

                    while (packageIterator.hasNext()) {

                        // The inner scan stops at the first matching package, so listing a package
                        // twice among the selected ones still flags the entry only once.
                        if (appInfo.applicationInfo.packageName.equals(packageIterator.next())) {
                            appInfo.isChecked = true;
                            break;
                        }
                    }
                }

                // Collections.sort is stable, so the checked and unchecked groups each keep the
                // order the task delivered.
                Collections.sort(this.activity.appList, AppSelectedFirstComparator.instance);
            }
            this.activity.adapter.notifyDataSetChanged();
        }
        this.activity.rcvApp.setVisibility(View.VISIBLE);
        this.activity.mGoogleProgressBar.setVisibility(View.GONE);
    }
}
