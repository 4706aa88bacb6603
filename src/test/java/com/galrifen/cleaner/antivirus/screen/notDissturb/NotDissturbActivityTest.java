/*
 * Tests that the do-not-disturb screen shows a 22:00 default start, accepts times from its
 * pickers, and that SystemUtil.canShowNotification then blocks reminders inside a window that
 * spans midnight.
 */
package com.galrifen.cleaner.antivirus.screen.notDissturb;

import static org.junit.Assert.*;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.utils.SystemUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class NotDissturbActivityTest {
    /**
     * Sets the most recently shown time picker and confirms it with the positive button.
     */
    private static void pick(int hour, int minute) {
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Builds today's date with the given hour and minute (seconds left at the current time) and
     * asks whether a notification may be shown then.
     */
    private static boolean canShowAt(int hour, int minute) {
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minute);
        return SystemUtil.canShowNotification(time);
    }

    @Test
    public void pickedWindowAcrossMidnightSilencesReminders() {
        NotDissturbActivity activity = Robolectric.buildActivity(NotDissturbActivity.class).setup().get();
        assertEquals("22:00", activity.tvDNDStartSecond.getText().toString());
        activity.findViewById(R.id.ll_dnd_start).performClick();
        pick(23, 30);
        activity.findViewById(R.id.ll_dnd_stop).performClick();
        pick(6, 15);
        assertEquals("23:30", activity.tvDNDStartSecond.getText().toString());
        assertEquals("06:15", activity.tvDNDStopSecond.getText().toString());

        // In the window 23:30 to 06:15, the times 00:10 and 23:45 fall inside, while 06:15 itself
        // is allowed, so the stop time is not silenced.
        assertFalse(canShowAt(0, 10));
        assertFalse(canShowAt(23, 45));
        assertTrue(canShowAt(6, 15));
    }
}
