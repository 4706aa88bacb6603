/*
 * Holds one shared handle to the app_lock preferences, the same file LockPatternUtils uses.
 * getInstance is synchronized and rebuilds the instance whenever CleanMasterApp.instance is no
 * longer the context it was built with, so callers get preferences tied to the current application
 * object.
 */
package com.galrifen.cleaner.antivirus.lock.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.galrifen.cleaner.antivirus.CleanMasterApp;

/**
 * The app lock's preferences.
 */
public class SpUtil {
    public static final String NAME = "app_lock";
    private static SpUtil instance;
    private final Context context;
    public SharedPreferences preferences;

    private SpUtil(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SpUtil getInstance() {
        if (instance == null || instance.context != CleanMasterApp.instance) {
            instance = new SpUtil(CleanMasterApp.instance);
        }
        return instance;
    }
}
