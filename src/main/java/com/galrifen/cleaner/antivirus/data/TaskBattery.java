package com.galrifen.cleaner.antivirus.data;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/** Reads the battery level in percent from the sticky ACTION_BATTERY_CHANGED broadcast. */
public class TaskBattery {
    public interface OnTaskBatteryListener {
        void onBatteryLevelChanged(int batteryLevel);
    }

    public final Context context;
    public final OnTaskBatteryListener listener;

    public TaskBattery(Context context, OnTaskBatteryListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    /** Hands the level to the listener; nothing when the system has no battery state. */
    public void run() {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        if (level >= 0 && scale > 0) {
            listener.onBatteryLevelChanged(level * 100 / scale);
        }
    }
}
