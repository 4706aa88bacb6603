/*
 * Dialog button handler for the settings screen that closes the dialog and sets the notification
 * switch back to checked, whatever button index it receives.
 */
package app.ui.callbacks.setting;

import android.content.DialogInterface;

import com.galrifen.cleaner.antivirus.screen.setting.SettingActivity;

import java.util.Objects;

public final class NotificationDialogDismissListener implements DialogInterface.OnClickListener {
    public final SettingActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Objects.requireNonNull(activity);
        dialogInterface.dismiss();
        // Checking the switch fires any change listener on it, just as a user tap would.
        activity.swNotificationToggle.setChecked(true);
    }

    public NotificationDialogDismissListener(SettingActivity activity) {
        this.activity = activity;
    }
}
