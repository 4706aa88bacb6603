package app.notificationclean;

import com.galrifen.cleaner.antivirus.screen.notificationClean.NotificationCleanActivity;
import com.galrifen.cleaner.antivirus.service.NotificationUtil;
import com.galrifen.cleaner.antivirus.utils.SystemUtil;

public final class NotificationCleanRunnable implements Runnable {
    public final NotificationCleanActivity activity;
    public NotificationCleanRunnable(final NotificationCleanActivity activity){this.activity=activity;}

    @Override
    public void run() {
        // Only when SystemUtil.canShowNotification() is true. get(0) needs notifications to be
        // non-empty here, otherwise it throws; the size of notifications is passed along with it.
        if (SystemUtil.canShowNotification())
            NotificationUtil.getInstance().showCleanSummary(activity.notifications.get(0).notification, activity.notifications.size());
    }
}
