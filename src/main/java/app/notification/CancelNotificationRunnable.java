/*
 * When run with a non-null NotificationManager, cancels notification 145 and, on Android 8.0 and
 * later, deletes notification channel 10101.
 */
package app.notification;

import android.app.NotificationManager;
import android.os.Build;

public final class CancelNotificationRunnable implements Runnable {
    public final NotificationManager notificationManager;

    public CancelNotificationRunnable(NotificationManager notificationManager) {
        this.notificationManager = notificationManager;
    }

    @Override
    public final void run() {
        NotificationManager manager = this.notificationManager;
        if (manager != null) {
            // Notification channels exist only from API 26, so the delete call is guarded by the
            // version check. A null manager makes run do nothing at all.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.deleteNotificationChannel("10101");
            }
            manager.cancel(145);
        }
    }
}
