/*
 * Opens what a tapped notification pointed to by sending its content PendingIntent from the
 * notification list.
 */
package app.notificationclean;

import android.app.PendingIntent;
import android.content.Intent;

import com.galrifen.cleaner.antivirus.adapter.NotificationCleanAdapter;
import com.galrifen.cleaner.antivirus.model.NotifiModel;
import com.galrifen.cleaner.antivirus.screen.notificationClean.NotificationCleanActivity;

public final class NotificationItemClickListener implements NotificationCleanAdapter.ItemClickListener {
    public final NotificationCleanActivity activity;
    public NotificationItemClickListener(final NotificationCleanActivity activity){this.activity=activity;}

    @Override
    public void onItemClick(NotifiModel notifiModel) {
        if (notifiModel != null) {
            PendingIntent pendingIntent = notifiModel.notification.getNotification().contentIntent;
            // The fill-in intent's FLAG_ACTIVITY_NEW_TASK is merged into the pending intent's own
            // intent when it is sent.
            Intent fillInIntent = new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                if (pendingIntent != null)
                    pendingIntent.send(activity, 0, fillInIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
