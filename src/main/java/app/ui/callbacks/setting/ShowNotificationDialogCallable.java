package app.ui.callbacks.setting;

import com.galrifen.cleaner.antivirus.screen.setting.SettingActivity;

import java.util.concurrent.Callable;

public final class ShowNotificationDialogCallable implements Callable {
    public final SettingActivity activity;

    @Override
    public final Object call() throws Exception {
        SettingActivity activity2 = activity;
        // Requests storage permission and hands over the callable that switches real-time
        // protection on.
        activity2.requestStoragePermission(new EnableRealTimeProtectionCallable(activity2));
        return null;
    }

    public ShowNotificationDialogCallable(SettingActivity activity) {
        this.activity = activity;
    }
}
