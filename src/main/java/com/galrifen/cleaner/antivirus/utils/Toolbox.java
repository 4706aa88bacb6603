package com.galrifen.cleaner.antivirus.utils;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Locale;

/**
 * Small shared helpers: status bar, sizes, keyboard, hashing, reminder time.
 */
public class Toolbox {

    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /** Lets the screen draw under a transparent status bar. */
    public static void setupStatusBar(Activity activity) {
        if (activity != null) {
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /** Shows bytes as a number and a unit, e.g. "12.5" and "MB". */
    public static void showFileSize(long bytes, TextView value, TextView unit) {
        String[] units = {"B", "kB", "MB", "GB", "TB"};
        double size = bytes;
        int i = 0;
        while (size >= 1000 && i < units.length - 1) {
            size /= 1000;
            i++;
        }
        value.setText(i == 0 ? String.valueOf(bytes) : String.format(Locale.US, "%.1f", size));
        unit.setText(units[i]);
    }

    /** SHA-256 of the text, as hex. */
    public static String encode(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return text;
        }
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Delay of the junk reminder: the stored remind days, or one day when not byRemindDays. */
    public static long getAlarmTime(boolean byRemindDays) {
        int days = byRemindDays ? PreferenceUtils.getRemindDays() : 1;
        return Math.max(days, 1) * AlarmManager.INTERVAL_DAY;
    }
}
