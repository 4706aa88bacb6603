/*
 * Polls on the main thread every INTERVAL ms. check calls checkForeground, which reads usage
 * events since the last poll to track the front app and starts GestureUnlockLockActivity over a
 * locked one. Once no app is locked, checkForeground returns false and the service stops. Across
 * polls, currentTop and lastQuery carry the event window forward, and lastForeground detects app
 * switches. lockingPackage and lockedAt hold back relaunches. letThrough, set by the
 * "finish_unlock_this_app" broadcast, exempts the unlocked app until another comes in front.
 */
package com.galrifen.cleaner.antivirus.service;

import android.app.NotificationManager;
import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.lock.activities.lock.GestureUnlockLockActivity;
import com.galrifen.cleaner.antivirus.lock.db.CommLockInfoManager;
import com.galrifen.cleaner.antivirus.lock.model.CommLockInfo;

/**
 * While any app is locked, watches the app in front (usage events) and puts the lock screen over a locked one.
 */
public class LockService extends Service {
    public static final long INTERVAL = 500;
    /**
     * Within this many ms of a launch, the lock screen is not started again for the same package,
     * so polls while it comes up do not stack copies.
     */
    private static final long RELAUNCH_DELAY = 1500;

    public Handler handler;
    public CommLockInfoManager manager;
    private UsageStatsManager usageStats;
    /**
     * End of the last queried window; the next query starts here, so events are neither read twice
     * nor skipped.
     */
    private long lastQuery;
    /** The app in front, this one included. */
    public String currentTop;
    /** The last app in front other than this one. */
    public String lastForeground;
    public String lockingPackage;
    private long lockedAt;
    /** Unlocked: let through while it stays in front. */
    public String letThrough;

    public final BroadcastReceiver unlockReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent's extras are not read: the unlocked app is taken to be lockingPackage.
            letThrough = lockingPackage;
        }
    };

    public final Runnable check = new Runnable() {
        @Override
        public void run() {
            if (checkForeground()) {
                // Reposts itself only while checkForeground returns true; on false the service
                // stops, and onDestroy removes any pending post.
                handler.postDelayed(this, INTERVAL);
            } else {
                stopSelf();
            }
        }
    };

    public static void start(Context context) {
        try {
            context.startService(new Intent(context, LockService.class));
        } catch (IllegalStateException e) {
            // not allowed from the background; the next start in front starts it
        }
    }

    public static void startIfLocked(Context context) {
        if (new CommLockInfoManager(context).hasLockedApp()) {
            start(context);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler(Looper.getMainLooper());
        manager = new CommLockInfoManager(this);
        usageStats = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
        // The first window looks 10 s back, so an app moved to the front just before the service
        // started is found.
        lastQuery = System.currentTimeMillis() - 10000;
        IntentFilter filter = new IntentFilter("finish_unlock_this_app");
        // The flags argument exists from Android 13; RECEIVER_NOT_EXPORTED keeps other apps from
        // sending this action.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(unlockReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(unlockReceiver, filter);
        }
        try {
            NotificationUtil.createChannel(this, "app_lock", R.string.app_lock, NotificationManager.IMPORTANCE_MIN);
            startForeground(1011, new NotificationCompat.Builder(this, "app_lock")
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setContentTitle(getString(R.string.app_lock_running)).build());
        } catch (RuntimeException e) {
            // no foreground service type on this Android: it runs as a plain service
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Removing first keeps one poll loop even when the service is started again while running.
        handler.removeCallbacks(check);
        handler.post(check);
        return START_STICKY;
    }

    /** The last app moved to the front from {@code from} to {@code to}, or {@code top} if none was. */
    public static String foreground(UsageStatsManager usageStats, long from, long to, String top) {
        // One Event object is reused for every read, and the last MOVE_TO_FOREGROUND in the window
        // wins. With none, e.g. when the user stayed in one app, top comes back unchanged, which
        // is why callers pass in the previous value.
        UsageEvents events = usageStats.queryEvents(from, to);
        UsageEvents.Event event = new UsageEvents.Event();
        while (events != null && events.hasNextEvent()) {
            events.getNextEvent(event);
            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                top = event.getPackageName();
            }
        }
        return top;
    }

    /** One look at the app in front; false once no app is locked. */
    public boolean checkForeground() {
        if (!manager.hasLockedApp()) {
            return false;
        }
        long now = System.currentTimeMillis();
        // When the system service is unavailable, currentTop keeps its last value.
        if (usageStats != null) {
            currentTop = foreground(usageStats, lastQuery, now, currentTop);
            lastQuery = now;
        }
        String top = currentTop;
        // Null before the first event and this app's own package, the lock screen included, never
        // lock. lastForeground is left alone, so returning from the lock screen is not an app
        // switch.
        if (top == null || top.equals(getPackageName())) {
            return true;
        }
        // On a switch, the app left behind is marked locked again and letThrough is dropped. After
        // unlocking A, going to B and back to A, A is checked against its lock info again.
        if (!top.equals(lastForeground)) {
            if (lastForeground != null) {
                manager.updateLockState(lastForeground, true);
            }
            lastForeground = top;
            letThrough = null;
        }
        // Skips the let-through app and, for RELAUNCH_DELAY after a launch, the package just
        // locked.
        if (top.equals(letThrough) || (top.equals(lockingPackage) && now - lockedAt < RELAUNCH_DELAY)) {
            return true;
        }
        CommLockInfo info = manager.getInfo(top);
        if (info != null && info.isLocked && !info.isSetUnLock) {
            lockingPackage = top;
            lockedAt = now;
            startActivity(new Intent(this, GestureUnlockLockActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("lock_package_name", top)
                    .putExtra("lock_from", "lock_from_unlock"));
        }
        return true;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(check);
        unregisterReceiver(unlockReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
