/*
 * Chooses which notification-cleaning screen to open: NotificationCleanActivity when the
 * NotificationListener instance holds collected notifications, and
 * NotificationCleanSettingActivity otherwise. It returns null.
 */
package app.permission;

import com.galrifen.cleaner.antivirus.screen.BaseActivity;
import com.galrifen.cleaner.antivirus.screen.notificationClean.NotificationCleanActivity;
import com.galrifen.cleaner.antivirus.screen.notificationClean.NotificationCleanSettingActivity;
import com.galrifen.cleaner.antivirus.service.NotificationListener;

import app.util.AppHelpers;

import java.util.concurrent.Callable;

public final class NotificationCleanLauncher implements Callable {
    public final BaseActivity activity;

    public NotificationCleanLauncher(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object call() {
        BaseActivity activity = this.activity;
        // A null instance means no listener object exists yet. That case and an empty notification
        // list both lead to the settings screen, so only a live listener with at least one entry
        // opens the cleaning screen.
        NotificationListener listener = NotificationListener.instance;
        if (listener != null) {
            if (listener.notifications.isEmpty()) {
                AppHelpers.startActivityOfClass(activity, NotificationCleanSettingActivity.class);
            } else {
                AppHelpers.startActivityOfClass(activity, NotificationCleanActivity.class);
            }
        } else {
            AppHelpers.startActivityOfClass(activity, NotificationCleanSettingActivity.class);
        }
        return null;
    }
}
