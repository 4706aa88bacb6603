package com.galrifen.cleaner.antivirus;

import android.app.Activity;
import android.app.Application;

import com.galrifen.cleaner.antivirus.service.LockService;
import com.galrifen.cleaner.antivirus.utils.PreferenceUtils;

import engine.app.server.v2.DataHubConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * Application: keeps the instance and the open activities, sets up the preferences.
 */
public class CleanMasterApp extends Application {
    public static CleanMasterApp instance;
    public static List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        PreferenceUtils.init(this);
        LockService.startIfLocked(this);
        // Counts this app start (DataHubConstant.APP_LAUNCH_COUNT) for the launch prompts.
        new DataHubConstant(this);
    }
}
