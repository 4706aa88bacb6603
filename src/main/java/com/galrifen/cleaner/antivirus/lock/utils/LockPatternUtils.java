/*
 * Converts patterns to and from a digit string and keeps the encoded string in the app_lock
 * preferences. saveLockPattern writes it, checkPattern encodes a candidate the same way and
 * compares the two, and savedPatternExists tells whether one has been stored.
 */
package com.galrifen.cleaner.antivirus.lock.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.galrifen.cleaner.antivirus.lock.widget.LockPatternView;
import com.galrifen.cleaner.antivirus.utils.Toolbox;

import java.util.ArrayList;
import java.util.List;

/**
 * Saves and checks the unlock pattern. The string form is one digit (row * 3 + column) per cell; only its
 * SHA-256 is stored.
 */
public class LockPatternUtils {
    private static final String KEY_PATTERN = "lock_pattern";
    private final SharedPreferences preferences;

    public LockPatternUtils(Context context) {
        // The application context keeps this object from holding on to a shorter-lived context.
        preferences = context.getApplicationContext().getSharedPreferences(SpUtil.NAME, Context.MODE_PRIVATE);
    }

    /**
     * Reverses patternToString digit by digit: '7' gives row 7 / 3 = 2 and column 7 % 3 = 1, and
     * an empty string gives an empty list.
     */
    public static List<LockPatternView.Cell> stringToPattern(String string) {
        List<LockPatternView.Cell> result = new ArrayList<>();
        for (char c : string.toCharArray()) {
            int i = c - '0';
            result.add(LockPatternView.Cell.of(i / 3, i % 3));
        }
        return result;
    }

    /**
     * Cells become digits 0 to 8 in drawing order, so an L down the left column and along the
     * bottom, (0,0)(1,0)(2,0)(2,1), becomes "0367".
     */
    public static String patternToString(List<LockPatternView.Cell> pattern) {
        StringBuilder builder = new StringBuilder();
        for (LockPatternView.Cell cell : pattern) {
            builder.append(cell.row * 3 + cell.column);
        }
        return builder.toString();
    }

    public boolean savedPatternExists() {
        return preferences.contains(KEY_PATTERN);
    }

    public void saveLockPattern(List<LockPatternView.Cell> pattern) {
        preferences.edit().putString(KEY_PATTERN, Toolbox.encode(patternToString(pattern))).apply();
    }

    public boolean checkPattern(List<LockPatternView.Cell> pattern) {
        // A null pattern and a missing saved value both give false, since equals against null is
        // false.
        return pattern != null && Toolbox.encode(patternToString(pattern)).equals(preferences.getString(KEY_PATTERN, null));
    }
}
