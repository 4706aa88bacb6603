/*
 * A deferred task that asks the guide activity to sweep one of its item icons, choosing the view
 * from the stored position.
 */
package app.notificationclean;

import com.galrifen.cleaner.antivirus.screen.notificationClean.NotificationCleanGuildActivity;

public final class GuildIconAnimRunnable implements Runnable {
    /**
     * Only its activity is used, and it is read when run fires, not at construction.
     */
    public final NotificationCleanGuildActivity.GuildNotificationListener listener;
    /**
     * Selects the view and is also passed to sweepIcon unchanged.
     */
    public final int iconPosition;
    public GuildIconAnimRunnable(final NotificationCleanGuildActivity.GuildNotificationListener listener,
                          final int iconPosition){
        this.listener=listener;
        this.iconPosition=iconPosition;
    }

    @Override
    public void run() {
        // Skipped once the activity is finishing. Position 1 animates mIvItem2, and any other
        // value animates mIvItem3.
        if (!listener.activity.isFinishing())
            listener.activity.sweepIcon(iconPosition == 1 ? listener.activity.mIvItem2 : listener.activity.mIvItem3,iconPosition);
    }
}
