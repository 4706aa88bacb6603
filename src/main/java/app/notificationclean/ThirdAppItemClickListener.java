package app.notificationclean;

import com.galrifen.cleaner.antivirus.adapter.AppSelectAdapter;
import com.galrifen.cleaner.antivirus.model.TaskInfo;
import com.galrifen.cleaner.antivirus.screen.notificationClean.NotificationCleanSettingActivity;

import java.util.Iterator;

public final class ThirdAppItemClickListener implements AppSelectAdapter.ItemClickListener {
    public final NotificationCleanSettingActivity activity;
    public ThirdAppItemClickListener(final NotificationCleanSettingActivity activity){this.activity=activity;}

    @Override
    public void onItemClick(int position) {
        // Keeps swThirdAppAll in step with thirdApps. It turns on only when every entry's isChecked
        // is true, and off as soon as the tapped one is false. If the tapped entry is set but
        // another is not, the switch is left as it was.
        TaskInfo item = activity.thirdApps.get(position);
        if (item.isChecked) {
            Iterator<TaskInfo> iterator = activity.thirdApps.iterator();
            while (iterator.hasNext()) {
                if (!iterator.next().isChecked) {
                    return;
                }
            }
            activity.swThirdAppAll.setChecked(true);
        } else {
            activity.swThirdAppAll.setChecked(false);
        }
    }
}
