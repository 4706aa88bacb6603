/*
 * Saves the do-not-disturb end time picked in the dialog to shared preferences as one integer and
 * shows it on the activity as HH:MM.
 */
package app.ui.dnd;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.galrifen.cleaner.antivirus.screen.notDissturb.NotDissturbActivity;
import com.galrifen.cleaner.antivirus.utils.PreferenceUtils;

public final class DndStopTimeListener implements TimePickerDialog.OnTimeSetListener {
    public final NotDissturbActivity activity;

    public DndStopTimeListener(NotDissturbActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hour, int minute) {
        // Stored as hour * 100 + minute
        PreferenceUtils.sharedPreferences.edit().putInt("not dissturb end", (hour * 100) + minute).apply();
        // For hour 22, minute 0 the label reads 22:00 and the stored value is 2200, so the minute
        // never carries into the hundreds.
        String hourText = String.format("%02d", hour);
        String minuteText = String.format("%02d", minute);
        activity.tvDNDStopSecond.setText(hourText + ":" + minuteText);
    }
}
