/*
 * Answers three system questions: whether this app is an enabled notification listener, whether it
 * holds usage-stats access, and whether the current time lies outside the stored do-not-disturb
 * window. The window bounds come from PreferenceUtils.sharedPreferences, so PreferenceUtils.init
 * must have run first.
 */
package com.galrifen.cleaner.antivirus.utils;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import androidx.core.app.NotificationManagerCompat;

import java.util.Calendar;

/**
 * System state checks: listener and usage access, the do-not-disturb window.
 */
public class SystemUtil {
    /**
     * These defaults are 22:00 and 07:00.
     */
    public static final int DND_DEFAULT_START = 2200;
    public static final int DND_DEFAULT_END = 700;

    public static boolean isNotificationListenerEnabled(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    public static boolean hasUsageAccess(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // From API 29 the check is done with unsafeCheckOpNoThrow. Both calls return the mode
        // without throwing.
        int mode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName())
                : appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
        // Only MODE_ALLOWED counts, so default, ignored or errored modes all return false.
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    /** False inside the stored do-not-disturb window (hour*100+minute). */
    public static boolean canShowNotification() {
        return canShowNotification(Calendar.getInstance());
    }

    public static boolean canShowNotification(Calendar now) {
        int start = PreferenceUtils.sharedPreferences.getInt("not dissturb start", DND_DEFAULT_START);
        int end = PreferenceUtils.sharedPreferences.getInt("not dissturb end", DND_DEFAULT_END);
        int time = now.get(Calendar.HOUR_OF_DAY) * 100 + now.get(Calendar.MINUTE);
        // Equal start and end give an empty window, so notifications are always allowed.
        if (start == end) {
            return true;
        }
        // start < end is a same-day window; otherwise the window wraps past midnight. With 2200 to
        // 700, 23:30 gives 2330 (inside), 06:59 gives 659 (inside) and 07:00 gives 700 (outside,
        // so true).
        boolean inWindow = start < end ? time >= start && time < end : time >= start || time < end;
        return !inWindow;
    }
}
