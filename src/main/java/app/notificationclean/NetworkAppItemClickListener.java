package app.notificationclean;

import com.galrifen.cleaner.antivirus.adapter.AppSelectAdapter;
import com.galrifen.cleaner.antivirus.model.TaskInfo;
import com.galrifen.cleaner.antivirus.screen.notificationClean.NotificationCleanSettingActivity;

import java.util.Iterator;

public final class NetworkAppItemClickListener implements AppSelectAdapter.ItemClickListener {
    public final NotificationCleanSettingActivity activity;
    public NetworkAppItemClickListener(final NotificationCleanSettingActivity activity){this.activity=activity;}

    @Override
    public void onItemClick(int position) {
        // Keeps swNetworkAll in step with networkApps. It turns on only when every entry's
        // isChecked is true, and off as soon as the tapped one is false. If the tapped entry is set
        // but another is not, the switch is left as it was.
        TaskInfo item = activity.networkApps.get(position);
        if (item.isChecked) {
            Iterator<TaskInfo> iterator = activity.networkApps.iterator();
            while (iterator.hasNext()) {
                if (!iterator.next().isChecked) {
                    return;
                }
            }
            activity.swNetworkAll.setChecked(true);
        } else {
            activity.swNetworkAll.setChecked(false);
        }
    }
}
