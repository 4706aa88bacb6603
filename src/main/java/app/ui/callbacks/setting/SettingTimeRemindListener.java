/*
 * Handles a choice in the reminder interval dialog on the settings screen. It shows the chosen
 * label, maps the position to a day count saved through PreferenceUtils, and then schedules or
 * cancels the junk file alarm based on the stored value.
 */
package app.ui.callbacks.setting;

import android.content.DialogInterface;
import android.widget.ArrayAdapter;

import com.galrifen.cleaner.antivirus.screen.setting.SettingActivity;
import com.galrifen.cleaner.antivirus.utils.AlarmUtils;
import com.galrifen.cleaner.antivirus.utils.PreferenceUtils;
import com.galrifen.cleaner.antivirus.utils.Toolbox;

import java.util.Objects;

public final class SettingTimeRemindListener implements DialogInterface.OnClickListener {
    public final SettingActivity activity;
    public final ArrayAdapter adapter;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ArrayAdapter arrayAdapter = adapter;
        Objects.requireNonNull(activity);
        // The label comes from the same adapter the dialog shows, so the text matches the row that
        // was tapped.
        String str = (String) arrayAdapter.getItem(i);
        activity.tvTimeRemind.setText(str);
        // Positions 0 to 3 map to 1, 3, 7 and 0 days; any other position leaves the stored count
        // unchanged.
        if (i == 0) {
            PreferenceUtils.setRemindDays(1);
        } else if (i == 1) {
            PreferenceUtils.setRemindDays(3);
        } else if (i == 2) {
            PreferenceUtils.setRemindDays(7);
        } else if (i == 3) {
            PreferenceUtils.setRemindDays(0);
        }
        // The stored value is read again, so position 2 stores 7 and sets the alarm, while
        // position 3 stores 0 and cancels it.
        if (PreferenceUtils.getRemindDays() != 0) {
            AlarmUtils.setAlarm(activity, "alarm junk file", Toolbox.getAlarmTime(true));
        } else {
            AlarmUtils.cancelAlarm(activity, "alarm junk file");
        }
    }

    public SettingTimeRemindListener(SettingActivity activity, ArrayAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }
}
