package app.notificationclean;

import android.view.View;

import com.galrifen.cleaner.antivirus.data.TaskGetListApp;
import com.galrifen.cleaner.antivirus.model.TaskInfo;
import com.galrifen.cleaner.antivirus.screen.notificationClean.NotificationCleanSettingActivity;
import com.galrifen.cleaner.antivirus.utils.Config;
import com.galrifen.cleaner.antivirus.utils.PreferenceUtils;

import java.util.Iterator;
import java.util.List;

/**
 * Sorts the loaded apps into networkApps and thirdApps and marks those named in savedPackages. It
 * then sets both select-all switches and refreshes the lists.
 */
public final class AppListLoadedListener implements TaskGetListApp.OnResult {
    public final NotificationCleanSettingActivity activity;
    public AppListLoadedListener(final NotificationCleanSettingActivity activity){this.activity=activity;}

    @SuppressWarnings("unchecked")
    @Override
    public void onResult(List result) {
        boolean isChecked;
        // Both groups are cleared first so a repeated load does not duplicate entries.
        activity.networkApps.clear();
        activity.thirdApps.clear();
        // An empty result leaves both lists empty, section visibility untouched and both switches
        // unchanged. Only the progress bar is hidden.
        if (!result.isEmpty()) {
            // Apps listed in Config.NETWORK_APPS go to the network group, the rest to the third-party group
            for (TaskInfo taskInfo : (List<TaskInfo>) result) {
                String packageName = taskInfo.applicationInfo.packageName;
                isChecked = false;
                String[] networkPackages = Config.NETWORK_APPS;
                int length = networkPackages.length;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        break;
                    } else if (networkPackages[i].equalsIgnoreCase(packageName)) {
                        isChecked = true;
                        break;
                    } else {
                        i++;
                    }
                }
                if (isChecked) {
                    activity.networkApps.add(taskInfo);
                } else {
                    activity.thirdApps.add(taskInfo);
                }
            }
            // Sections are only ever shown here, never hidden, so one shown by an earlier load
            // stays visible.
            if (!activity.networkApps.isEmpty()) {
                activity.llNetworkApp.setVisibility(View.VISIBLE);
            }
            if (!activity.thirdApps.isEmpty()) {
                activity.llThirdApp.setVisibility(View.VISIBLE);
            }
            // Mark the apps whose package names are saved in the activity as selected
            String[] packages = activity.savedPackages;
            int packageCount = packages.length;
            int i2 = 0;
            int countNetwokApp = 0;
            int countThirdApp = 0;

            while (true) {
                Iterator<TaskInfo> iterator;
                // Each saved name is looked for in networkApps first. thirdApps is searched only if
                // the name is absent from networkApps, and at most one entry is marked per name.
                if (i2 < packageCount) {
                    iterator = activity.networkApps.iterator();
                    while (true) {
                        // Reset on every pass, so after this loop it is true only if the current
                        // name was found in networkApps.
                        isChecked = false;
                        if (!iterator.hasNext()) {
                            break;
                        }
                        TaskInfo networkApp = iterator.next();
                        if (networkApp.applicationInfo.packageName.equalsIgnoreCase(packages[i2])) {
                            isChecked = true;
                            networkApp.isChecked = isChecked;
                            // A name saved twice counts the same entry again.
                            countNetwokApp++;
                            break;
                        }
                    }
                    if (!isChecked) {
                        Iterator<TaskInfo> it = activity.thirdApps.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            TaskInfo thirdApp = it.next();
                            if (thirdApp.applicationInfo.packageName.equalsIgnoreCase(packages[i2])) {
                                thirdApp.isChecked = true;
                                countThirdApp++;
                                break;
                            }
                        }
                    }
                    i2++;
                } else {
                    // A switch turns on only when its count equals its group size, e.g. 3 of 3 in
                    // networkApps. An empty group gives 0 == 0 and turns its switch on.
                    activity.swNetworkAll.setChecked(countNetwokApp == activity.networkApps.size());
                    activity.swThirdAppAll.setChecked(countThirdApp == activity.thirdApps.size());
                    // showEnabled receives PreferenceUtils.isNotificationCleanEnabled() before both adapters
                    // are notified of the new data.
                    activity.showEnabled(PreferenceUtils.isNotificationCleanEnabled());
                    activity.networkAdapter.notifyDataSetChanged();
                    activity.thirdAppAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
        // Runs on both paths, including an empty result.
        activity.mGoogleProgressBar.setVisibility(View.GONE);
    }
}
