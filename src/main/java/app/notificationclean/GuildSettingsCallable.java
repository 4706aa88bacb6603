package app.notificationclean;

import android.content.Intent;

import com.galrifen.cleaner.antivirus.screen.notificationClean.NotificationCleanGuildActivity;
import com.galrifen.cleaner.antivirus.screen.notificationClean.NotificationCleanSettingActivity;
import com.galrifen.cleaner.antivirus.firebase.FirebaseUtils;

import java.util.concurrent.Callable;

public final class GuildSettingsCallable implements Callable {
    public final NotificationCleanGuildActivity activity;
    public GuildSettingsCallable(final NotificationCleanGuildActivity activity){this.activity=activity;}

    @Override
    public Object call() {
        // logEvent gets NOTIFICATION_MANAGER_ENABLE_BUTTON before the settings screen opens. The guide
        // then finishes so it is removed from the back stack. Always returns null.
        FirebaseUtils.logEvent(activity, "NOTIFICATION_MANAGER_ENABLE_BUTTON");
        activity.startActivity(new Intent(activity, NotificationCleanSettingActivity.class));
        activity.finish();
        return null;
    }
}
