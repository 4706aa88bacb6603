/*
 * Shows and edits settings kept in PreferenceUtils.sharedPreferences. onCreate loads each switch
 * and the junk remind label. onResume refreshes the do-not-disturb range each time the screen
 * returns, and click routes every tappable view by its id. A switch that needs a permission is set
 * back off at once and handed, with a callable, to a permission request, so a refused grant leaves
 * it off. Turning a switch off writes false at once. All of click runs in one try block, so a
 * failure is only printed.
 */
package com.galrifen.cleaner.antivirus.screen.setting;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.lock.activities.main.SplashLockActivity;
import com.galrifen.cleaner.antivirus.screen.BaseActivity;
import com.galrifen.cleaner.antivirus.screen.listAppSelect.AppSelectActivity;
import com.galrifen.cleaner.antivirus.screen.main.MainActivity;
import com.galrifen.cleaner.antivirus.screen.notDissturb.NotDissturbActivity;
import com.galrifen.cleaner.antivirus.service.ServiceManager;
import com.galrifen.cleaner.antivirus.utils.AlarmUtils;
import com.galrifen.cleaner.antivirus.utils.Config;
import com.galrifen.cleaner.antivirus.utils.PermissionUtils;
import com.galrifen.cleaner.antivirus.utils.PreferenceUtils;
import com.galrifen.cleaner.antivirus.utils.SystemUtil;

import java.util.Locale;
import java.util.concurrent.Callable;

import app.ui.callbacks.setting.EnableInstallScanCallable;
import app.ui.callbacks.setting.EnableUninstallScanCallable;
import app.ui.callbacks.setting.NotificationDialogDismissListener;
import app.ui.callbacks.setting.SettingTimeRemindListener;
import app.ui.callbacks.setting.ShowNotificationDialogCallable;
import app.ui.callbacks.setting.StopNotificationServiceListener;
import butterknife.ButterKnife;

/** Settings: scans, reminders, protection, the notification manager, junk interval and shortcuts. */
public class SettingActivity extends BaseActivity {
    /** Remind days in the order of the junk interval choices. */
    public static final int[] REMIND_DAYS = {1, 3, 7, 0};

    public ImageView imBack;
    public TextView tvToolbar;
    public SwitchCompat swUninstall;
    public SwitchCompat swInstall;
    public SwitchCompat swPhoneBoost;
    public SwitchCompat swCpuCooler;
    public SwitchCompat swBatterySave;
    public SwitchCompat swProtectRealTime;
    public SwitchCompat swNotificationToggle;
    public TextView tvTimeRemind;
    public TextView tvTimeDnd;
    public LinearLayout bannerAds;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        tvToolbar.setText(R.string.setting_title);
        bannerAds.addView(getAdView());
        swUninstall.setChecked(getBoolean("scan uninstaill apk", false));
        swInstall.setChecked(getBoolean("scan isntall apk", false));
        swPhoneBoost.setChecked(getBoolean("alarm phone boost", false));
        swCpuCooler.setChecked(getBoolean("alarm cpu cooler", false));
        swBatterySave.setChecked(getBoolean("alarm battery save", false));
        swProtectRealTime.setChecked(getBoolean("protection real time", false));
        // Unlike the other switches, this one follows PreferenceUtils.isServiceEnabled rather than
        // a key read here.
        swNotificationToggle.setChecked(PreferenceUtils.isServiceEnabled());
        // Shows the label at the index where REMIND_DAYS matches the stored days: 7 matches index
        // 2, so choices[2] is shown. If nothing matches, the text keeps its layout value. The
        // array needs at least as many entries as REMIND_DAYS, or choices[i] throws.
        String[] choices = getResources().getStringArray(R.array.remind_days_choices);
        for (int i = 0; i < REMIND_DAYS.length; i++) {
            if (REMIND_DAYS[i] == PreferenceUtils.getRemindDays()) {
                tvTimeRemind.setText(choices[i]);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read in onResume, not onCreate, so the range is fresh each time the screen comes back,
        // including after NotDissturbActivity.
        int start = PreferenceUtils.sharedPreferences.getInt("not dissturb start", SystemUtil.DND_DEFAULT_START);
        int end = PreferenceUtils.sharedPreferences.getInt("not dissturb end", SystemUtil.DND_DEFAULT_END);
        // Times are stored as hour*100+minute: 2230 gives 2230/100 = 22 and 2230%100 = 30, shown
        // as 22:30. Locale.US keeps the digits ASCII.
        tvTimeDnd.setText(String.format(Locale.US, "%02d:%02d - %02d:%02d", start / 100, start % 100, end / 100, end % 100));
    }

    private static boolean getBoolean(String key, boolean defaultValue) {
        return PreferenceUtils.sharedPreferences.getBoolean(key, defaultValue);
    }

    /** Every switch has already toggled when this runs; switches behind a permission wait for it. */
    public void click(View view) {
        // Also catches the checked Exception that setReminder and requestNotificationPermission
        // declare, so a failing callable only prints a stack trace and the screen stays open.
        try {
            switch (view.getId()) {
                case R.id.sw_uninstall_scan:
                    // Checked here means the user just turned it on. The switch is reverted, and
                    // EnableUninstallScanCallable is passed to requestOverlayPermission to settle
                    // it later.
                    if (swUninstall.isChecked()) {
                        swUninstall.setChecked(false);
                        requestOverlayPermission(new EnableUninstallScanCallable(this));
                    } else {
                        // Turning it off needs no permission, so false is stored at once.
                        PreferenceUtils.setPreference("scan uninstaill apk", false);
                    }
                    break;
                case R.id.sw_install_scan:
                    if (swInstall.isChecked()) {
                        swInstall.setChecked(false);
                        requestNotificationPermission(new EnableInstallScanCallable(this));
                    } else {
                        PreferenceUtils.setPreference("scan isntall apk", false);
                    }
                    break;
                case R.id.sw_phone_boost:
                    setReminder(swPhoneBoost, "alarm phone boost");
                    break;
                case R.id.sw_cpu_cooler:
                    setReminder(swCpuCooler, "alarm cpu cooler");
                    break;
                case R.id.sw_battery_save:
                    setReminder(swBatterySave, "alarm battery save");
                    break;
                case R.id.sw_protection_real_time:
                    if (swProtectRealTime.isChecked()) {
                        swProtectRealTime.setChecked(false);
                        // Real-time protection goes through the same overlay step, but with
                        // ShowNotificationDialogCallable.
                        requestOverlayPermission(new ShowNotificationDialogCallable(this));
                    } else {
                        PreferenceUtils.setPreference("protection real time", false);
                    }
                    break;
                case R.id.sw_notificaiton_toggle:
                    toggleNotificationManager();
                    break;
                case R.id.ll_junk_reminder:
                    showRemindDialog();
                    break;
                case R.id.ll_dissturb:
                    startActivity(new Intent(this, NotDissturbActivity.class));
                    break;
                case R.id.ll_ignore_list:
                    AppSelectActivity.open(this, AppSelectActivity.TYPE_SCREEN.IGNORE);
                    break;
                case R.id.ll_app_protected:
                    startActivity(new Intent(this, SplashLockActivity.class));
                    break;
                case R.id.ll_create_shortcut:
                    createShortcut();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** A reminder switch is stored under its alarm tag. */
    private void setReminder(SwitchCompat reminder, String tag) throws Exception {
        // Off: store false and cancel the alarm registered under the same tag.
        if (!reminder.isChecked()) {
            PreferenceUtils.setPreference(tag, false);
            AlarmUtils.cancelAlarm(this, tag);
            return;
        }
        // On: the switch stays off until the notification permission is settled. The lambda then
        // checks it, stores true and schedules the alarm with PreferenceUtils.getAlarmDelay(). If
        // the grant never comes, the switch stays off.
        reminder.setChecked(false);
        requestNotificationPermission(() -> {
            reminder.setChecked(true);
            PreferenceUtils.setPreference(tag, true);
            AlarmUtils.setAlarm(this, tag, PreferenceUtils.getAlarmDelay());
            // Callable<Void> must return something, and null is the only Void value.
            return null;
        });
    }

    /** From Android 13 notifications need a runtime grant; BaseActivity runs the action on the grant (118). */
    private void requestNotificationPermission(Callable<Void> callable) throws Exception {
        // Clearing first keeps only the latest request queued, so an earlier unanswered request is
        // dropped.
        pendingCallables.clear();
        pendingCallables.add(callable);
        // Below Android 13, or with the grant already held, the action runs at once on this
        // thread, and its exception reaches the catch in click.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && !PermissionUtils.hasPermission(this, Manifest.permission.POST_NOTIFICATIONS)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 118);
        } else {
            callable.call();
        }
    }

    private void toggleNotificationManager() {
        // Turning on stores the flag and starts ServiceManager as a foreground service. Turning
        // off asks first. Because the dialog cannot be cancelled, one of its two listeners always
        // handles the answer.
        if (swNotificationToggle.isChecked()) {
            PreferenceUtils.setPreference("show hide notification manager", true);
            ContextCompat.startForegroundService(this, new Intent(this, ServiceManager.class));
        } else {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.stop_notification_manager)
                    .setCancelable(false)
                    .setPositiveButton(R.string.turn_off, new StopNotificationServiceListener(this))
                    .setNegativeButton(android.R.string.cancel, new NotificationDialogDismissListener(this))
                    .show();
        }
    }

    private void showRemindDialog() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice,
                getResources().getStringArray(R.array.remind_days_choices));
        // Stays 0 when the stored days match no entry, so the first choice is preselected.
        int checked = 0;
        for (int i = 0; i < REMIND_DAYS.length; i++) {
            if (REMIND_DAYS[i] == PreferenceUtils.getRemindDays()) {
                checked = i;
            }
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.junk_reminder)
                .setSingleChoiceItems(adapter, checked, new SettingTimeRemindListener(this, adapter))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    private void createShortcut() {
        // Pinning needs launcher support; without it the user only sees a toast.
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(this)) {
            Toast.makeText(this, R.string.shortcut_not_supported, Toast.LENGTH_SHORT).show();
            return;
        }
        // Shortcut intents must carry an action, hence ACTION_VIEW. The extra tells MainActivity
        // to open phone boost.
        Intent intent = new Intent(this, MainActivity.class)
                .setAction(Intent.ACTION_VIEW)
                .putExtra("data open function", Config.FUNCTION.PHONE_BOOST.id);
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(this, "shortcut phone boost")
                .setShortLabel(getString(Config.FUNCTION.PHONE_BOOST.title))
                .setIcon(IconCompat.createWithResource(this, R.drawable.ic_launcher))
                .setIntent(intent)
                .build();
        // No callback intent is passed, so the outcome of the pin request is not reported back.
        ShortcutManagerCompat.requestPinShortcut(this, shortcut, null);
    }
}
