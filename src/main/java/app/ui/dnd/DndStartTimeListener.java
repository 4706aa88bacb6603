/*
 * Saves the do-not-disturb start time picked in the dialog to shared preferences as one integer
 * and shows it on the activity as HH:MM.
 */
package app.ui.dnd;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.galrifen.cleaner.antivirus.screen.notDissturb.NotDissturbActivity;
import com.galrifen.cleaner.antivirus.utils.PreferenceUtils;

public final class DndStartTimeListener implements TimePickerDialog.OnTimeSetListener {
    public final NotDissturbActivity activity;

    public DndStartTimeListener(NotDissturbActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hour, int minute) {
        // Stored as hour * 100 + minute
        PreferenceUtils.sharedPreferences.edit().putInt("not dissturb start", (hour * 100) + minute).apply();
        // Zero padding shows hour 7, minute 5 as 07:05. The stored integer for that time is 705.
        String hourText = String.format("%02d", hour);
        String minuteText = String.format("%02d", minute);
        activity.tvDNDStartSecond.setText(hourText + ":" + minuteText);
    }
}
