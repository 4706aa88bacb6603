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
 * Sorts the loaded apps into j and k and marks those named in l. It then sets both select-all
 * switches and refreshes the lists.
 */
public final class AppListLoadedListener implements TaskGetListApp.OnResult {
    public final NotificationCleanSettingActivity activity;
    public AppListLoadedListener(final NotificationCleanSettingActivity activity){this.activity=activity;}

    @SuppressWarnings("unchecked")
    @Override
    public void onResult(List result) {
        boolean isChecked;
        // Both groups are cleared first so a repeated load does not duplicate entries.
        activity.j.clear();
        activity.k.clear();
        // An empty result leaves j and k empty, section visibility untouched and both switches
        // unchanged. Only the progress bar is hidden.
        if (!result.isEmpty()) {
            // Apps listed in Config.f go to the network group, the rest to the third-party group
            for (TaskInfo taskInfo : (List<TaskInfo>) result) {
                String packageName = taskInfo.applicationInfo.packageName;
                isChecked = false;
                String[] networkPackages = Config.f;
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
                    activity.j.add(taskInfo);
                } else {
                    activity.k.add(taskInfo);
                }
            }
            // Sections are only ever shown here, never hidden, so one shown by an earlier load
            // stays visible.
            if (!activity.j.isEmpty()) {
                activity.llNetworkApp.setVisibility(View.VISIBLE);
            }
            if (!activity.k.isEmpty()) {
                activity.llThirdApp.setVisibility(View.VISIBLE);
            }
            // Mark the apps whose package names are saved in the activity as selected
            String[] packages = activity.l;
            int packageCount = packages.length;
            int i2 = 0;
            int countNetwokApp = 0;
            int countRate = 0;

            while (true) {
                Iterator<TaskInfo> iterator;
                // Each name in l is looked for in j first. k is searched only if the name is
                // absent from j, and at most one entry is marked per name.
                if (i2 < packageCount) {
                    iterator = activity.j.iterator();
                    while (true) {
                        // Reset on every pass, so after this loop it is true only if the current
                        // name was found in j.
                        isChecked = false;
                        if (!iterator.hasNext()) {
                            break;
                        }
                        TaskInfo networkApp = iterator.next();
                        if (networkApp.applicationInfo.packageName.equalsIgnoreCase(packages[i2])) {
                            isChecked = true;
                            networkApp.isChecked = isChecked;
                            // A name repeated in l counts the same entry again.
                            countNetwokApp++;
                            break;
                        }
                    }
                    if (!isChecked) {
                        Iterator<TaskInfo> it = activity.k.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            TaskInfo thirdApp = it.next();
                            if (thirdApp.applicationInfo.packageName.equalsIgnoreCase(packages[i2])) {
                                thirdApp.isChecked = true;
                                countRate++;
                                break;
                            }
                        }
                    }
                    i2++;
                } else {
                    // A switch turns on only when its count equals its group size, e.g. 3 of 3 in
                    // j. An empty group gives 0 == 0 and turns its switch on.
                    activity.swNetworkAll.setChecked(countNetwokApp == activity.j.size());
                    activity.swThirdAppAll.setChecked(countRate == activity.k.size() ? true : false);
                    // V receives PreferenceUtils.isNotificationCleanEnabled() before h and i are notified of the new data.
                    activity.V(PreferenceUtils.isNotificationCleanEnabled());
                    activity.h.notifyDataSetChanged();
                    activity.i.notifyDataSetChanged();
                    break;
                }
            }
        }
        // Runs on both paths, including an empty result.
        activity.mGoogleProgressBar.setVisibility(View.GONE);
    }
}
