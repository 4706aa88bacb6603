package com.galrifen.cleaner.antivirus;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.galrifen.cleaner.antivirus.receiver.ChargerReceiver;
import com.galrifen.cleaner.antivirus.receiver.PackageReceiver;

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
        // From Android O these broadcasts no longer reach receivers declared only in the manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            IntentFilter packageFilter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
            packageFilter.addDataScheme("package");
            registerReceiver(new PackageReceiver(), packageFilter);
            IntentFilter powerFilter = new IntentFilter(Intent.ACTION_POWER_CONNECTED);
            powerFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
            registerReceiver(new ChargerReceiver(), powerFilter);
        }
    }
}
