/*
 * Checks the settings screen under Robolectric. Each toggle must write its shared-preference key
 * and come back checked when the screen is reopened, and three of them must also schedule or
 * cancel alarms. The notification-manager switch must ask before stopping ServiceManager. The junk
 * reminder dialog must store a day count and schedule or clear an alarm. Rows must start their
 * screens or pin a shortcut. The helpers open a fresh activity, click and then drain the main
 * looper, and read the app's shadow AlarmManager.
 */
package com.galrifen.cleaner.antivirus.screen.setting;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.content.DialogInterface;
import android.content.pm.ShortcutManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.lock.activities.main.SplashLockActivity;
import com.galrifen.cleaner.antivirus.screen.listAppSelect.AppSelectActivity;
import com.galrifen.cleaner.antivirus.screen.notDissturb.NotDissturbActivity;
import com.galrifen.cleaner.antivirus.service.ServiceManager;
import com.galrifen.cleaner.antivirus.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * SWITCHES and KEYS are parallel arrays: the switch at index i must store its state under
     * KEYS[i], so both need the same order and length.
     */
    private static final int[] SWITCHES = {R.id.sw_uninstall_scan, R.id.sw_install_scan, R.id.sw_protection_real_time,
            R.id.sw_phone_boost, R.id.sw_cpu_cooler, R.id.sw_battery_save};
    private static final String[] KEYS = {"scan uninstaill apk", "scan isntall apk", "protection real time",
            "alarm phone boost", "alarm cpu cooler", "alarm battery save"};
    private final Application app = RuntimeEnvironment.getApplication();

    private SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private void click(View view) {
        view.performClick();
        // Idling runs whatever the click posted to the paused main looper before the caller
        // asserts on preferences, dialogs or alarms.
        shadowOf(getMainLooper()).idle();
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(AlarmManager.class));
    }

    @Test
    public void eachSwitchStoresItsKeyAndShowsItOnReopening() {
        // Storage, notification and overlay permissions are granted up front because the loop
        // expects every click to turn its switch on and store true.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.POST_NOTIFICATIONS);
        ShadowSettings.setCanDrawOverlays(true);
        SettingActivity activity = open();
        for (int i = 0; i < SWITCHES.length; i++) {
            click(activity.findViewById(SWITCHES[i]));
            assertTrue(KEYS[i], PreferenceUtils.sharedPreferences.getBoolean(KEYS[i], false));
        }
        // Six switches are on, yet only three alarms are expected: one for each alarm-keyed switch
        // (phone boost, CPU cooler and battery save).
        assertEquals(3, alarms().getScheduledAlarms().size());
        // Reopening builds a new activity that must read the stored values back. Each switch is
        // then turned off, and the final count of zero shows that turning them off cancels all
        // three alarms.
        SettingActivity reopened = open();
        for (int i = 0; i < SWITCHES.length; i++) {
            assertTrue(KEYS[i], ((SwitchCompat) reopened.findViewById(SWITCHES[i])).isChecked());
            click(reopened.findViewById(SWITCHES[i]));
            assertFalse(KEYS[i], PreferenceUtils.sharedPreferences.getBoolean(KEYS[i], true));
        }
        assertEquals(0, alarms().getScheduledAlarms().size());
    }

    @Test
    public void notificationManagerSwitchAsksBeforeStoppingTheService() {
        SettingActivity activity = open();
        // The switch starts checked, so the service counts as enabled by default. The negative
        // button must leave both the switch and the preference as they were.
        assertTrue(activity.swNotificationToggle.isChecked());
        click(activity.swNotificationToggle);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(activity.swNotificationToggle.isChecked());
        assertTrue(PreferenceUtils.isServiceEnabled());

        click(activity.swNotificationToggle);
        // Confirming with the positive button must stop ServiceManager and clear the preference.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(ServiceManager.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(PreferenceUtils.isServiceEnabled());

        // Turning it back on needs no confirmation click and must start the service again.
        click(activity.swNotificationToggle);
        assertEquals(ServiceManager.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(PreferenceUtils.isServiceEnabled());
    }

    @Test
    public void junkIntervalChoicesStoreTheirDaysAndZeroCancelsTheAlarm() {
        SettingActivity activity = open();
        String[] labels = app.getResources().getStringArray(R.array.remind_days_choices);
        // days holds the stored value expected for each index of R.array.remind_days_choices. The
        // last choice, at index 3, stores 0 and must leave no alarm scheduled.
        int[] days = {1, 3, 7, 0};
        for (int i = 0; i < days.length; i++) {
            click(activity.findViewById(R.id.ll_junk_reminder));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, i, i);
            assertEquals(days[i], PreferenceUtils.getRemindDays());
            assertEquals(labels[i], activity.tvTimeRemind.getText().toString());
            ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
            if (days[i] == 0) {
                assertNull(alarm);
            } else {
                // For 3 days the alarm must fall at now plus 3 × 86,400,000 ms, within one minute.
                // Because the next alarm is peeked on every pass, each choice must replace the
                // earlier alarm rather than add another.
                long due = System.currentTimeMillis() + days[i] * AlarmManager.INTERVAL_DAY;
                assertTrue(Math.abs(alarm.triggerAtTime - due) < 60_000);
            }
        }
    }

    @Test
    public void rowsOpenTheirScreensAndDndShowsItsWindow() {
        SettingActivity activity = open();
        // 22:00 - 07:00 is the do-not-disturb window shown when this test has stored none.
        assertEquals("22:00 - 07:00", activity.tvTimeDnd.getText().toString());
        // rows and screens are parallel: clicking rows[i] must start screens[i].
        int[] rows = {R.id.ll_dissturb, R.id.ll_ignore_list, R.id.ll_app_protected};
        Class<?>[] screens = {NotDissturbActivity.class, AppSelectActivity.class, SplashLockActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(activity.findViewById(rows[i]));
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        click(activity.findViewById(R.id.ll_create_shortcut));
        // Only one pinned shortcut is expected, read at index 0 through the ShortcutManager.
        assertEquals("shortcut phone boost", app.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0).getId());
    }
}
