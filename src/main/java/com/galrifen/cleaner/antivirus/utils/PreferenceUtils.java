/*
 * Wraps one SharedPreferences file held in static fields that init fills, so any getter or setter
 * called before init finds sharedPreferences null. It stores each function's guide flag, the
 * reminder delay and day count, per-screen app selections and the notification-cleaner settings
 * under fixed keys, some formed by appending an enum name. Writes use apply, which updates memory
 * at once and writes to disk later. Getters return a default when a key was never written.
 */
package com.galrifen.cleaner.antivirus.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

/**
 * The app's stored settings; init(Context) runs in CleanMasterApp.onCreate.
 */
public class PreferenceUtils {
    /**
     * Public, so other utilities read raw keys from it directly, as SystemUtil does for the
     * do-not-disturb window.
     */
    public static SharedPreferences sharedPreferences;
    /**
     * Holds the application context, not the caller's, so this static field keeps no activity
     * alive.
     */
    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
        // The file name is the one that PreferenceManager's default preferences use.
        sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static boolean shouldShowGuide(Config.FUNCTION function) {
        // For PHONE_BOOST the key is "show guide PHONE_BOOST". It reads true until setGuideShown
        // writes false, so renaming a constant brings its guide back.
        return sharedPreferences.getBoolean("show guide " + function.name(), true);
    }

    public static void setGuideShown(Config.FUNCTION function) {
        setPreference("show guide " + function.name(), false);
    }

    public static boolean isServiceEnabled() {
        return sharedPreferences.getBoolean("show hide notification manager", true);
    }

    public static void setAlarmDelay(long delay) {
        sharedPreferences.edit().putLong("alarm delay", delay).apply();
    }

    /** Delay of the phone-boost, CPU-cooler and battery-save reminders; two hours until set. */
    public static long getAlarmDelay() {
        // The default of 2 * INTERVAL_HOUR is 7,200,000 ms.
        return sharedPreferences.getLong("alarm delay", 2 * android.app.AlarmManager.INTERVAL_HOUR);
    }

    /** The boost screens draw over other apps, so they need the overlay grant. */
    public static boolean hasPermissions(Config.FUNCTION function) {
        // ANTIVIRUS and the other non-boost functions return true with no check, while
        // PHONE_BOOST, CPU_COOLER and POWER_SAVING on API 23+ return the overlay grant.
        boolean boost = function == Config.FUNCTION.PHONE_BOOST || function == Config.FUNCTION.CPU_COOLER
                || function == Config.FUNCTION.POWER_SAVING;
        // The SDK check short-circuits before canDrawOverlays, which exists only from API 23.
        return !boost || Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    public static void setRemindDays(int days) {
        sharedPreferences.edit().putInt("remind days", days).apply();
    }

    public static int getRemindDays() {
        // Returns three days when nothing was stored.
        return sharedPreferences.getInt("remind days", 3);
    }

    public static void setPreference(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    /** Packages chosen in AppSelectActivity for this list (ignore, antivirus whitelist, games). */
    public static java.util.List<String> getSelectedApps(com.galrifen.cleaner.antivirus.screen.listAppSelect.AppSelectActivity.TYPE_SCREEN type) {
        // Copies the stored set into a new list, so callers may change it freely; the order
        // follows the set and is not fixed.
        return new java.util.ArrayList<>(sharedPreferences.getStringSet("list app " + type.name(), new java.util.HashSet<>()));
    }

    public static void setSelectedApps(com.galrifen.cleaner.antivirus.screen.listAppSelect.AppSelectActivity.TYPE_SCREEN type, java.util.Collection<String> packages) {
        // Stores a fresh HashSet each time, so duplicates in packages collapse into one entry.
        sharedPreferences.edit().putStringSet("list app " + type.name(), new java.util.HashSet<>(packages)).apply();
    }

    public static boolean isNotificationCleanEnabled() {
        return sharedPreferences.getBoolean("notification clean enable", true);
    }

    public static void setNotificationCleanEnabled(boolean enabled) {
        sharedPreferences.edit().putBoolean("notification clean enable", enabled).apply();
    }

    /** Packages whose notifications the cleaner catches. */
    public static String[] getNotificationCleanPackages() {
        // Returns an empty array when nothing was saved.
        return sharedPreferences.getStringSet("notification clean packages", new java.util.HashSet<String>()).toArray(new String[0]);
    }

    public static void setNotificationCleanPackages(java.util.Collection<String> packages) {
        sharedPreferences.edit().putStringSet("notification clean packages", new java.util.HashSet<>(packages)).apply();
    }
}
