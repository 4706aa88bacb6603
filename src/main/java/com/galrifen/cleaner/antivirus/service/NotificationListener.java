/*
 * Intercepts notifications as they are posted. shouldClean decides; a matching one is cancelled
 * from the shade, kept at the front of notifications, and observers get the list. When
 * SystemUtil.canShowNotification allows, a summary with the running count is shown. The static
 * instance is set in onCreate and null again after onDestroy.
 */
package com.galrifen.cleaner.antivirus.service;

import android.app.usage.UsageStatsManager;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.galrifen.cleaner.antivirus.listener.ObserverPartener.ObserverUtils;
import com.galrifen.cleaner.antivirus.listener.ObserverPartener.eventModel.EvbAddListNoti;
import com.galrifen.cleaner.antivirus.model.NotifiModel;
import com.galrifen.cleaner.antivirus.screen.listAppSelect.AppSelectActivity;
import com.galrifen.cleaner.antivirus.utils.PreferenceUtils;
import com.galrifen.cleaner.antivirus.utils.SystemUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * While the cleaner is on, takes the notifications of the chosen apps off the shade and keeps them; so too every
 * app's while the game booster hides notifications and one of its games is in front.
 */
public class NotificationListener extends NotificationListenerService {
    public static NotificationListener instance;
    public final List<NotifiModel> notifications = new ArrayList<>();
    private long lastQuery;
    private String currentTop;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        if (!shouldClean(sbn)) {
            return;
        }
        cancelNotification(sbn.getKey());
        // Newest first.
        notifications.add(0, new NotifiModel(sbn));
        ObserverUtils.getInstance().notifyObservers(new EvbAddListNoti(notifications));
        if (SystemUtil.canShowNotification()) {
            NotificationUtil.getInstance().showCleanSummary(sbn, notifications.size());
        }
    }

    private boolean shouldClean(StatusBarNotification sbn) {
        // && binds tighter than ||. After the clearable and not-own-package checks, the test is
        // (cleaner on and package chosen) or (hide flag on and a game in front). isGameInFront
        // runs only when the first pair fails and the flag is set.
        return sbn.isClearable() && !sbn.getPackageName().equals(getPackageName())
                && (PreferenceUtils.isNotificationCleanEnabled()
                && Arrays.asList(PreferenceUtils.getNotificationCleanPackages()).contains(sbn.getPackageName())
                || PreferenceUtils.sharedPreferences.getBoolean("hide notification", false) && isGameInFront());
    }

    /** The game booster hides notifications while one of its games is in front. */
    private boolean isGameInFront() {
        long now = System.currentTimeMillis();
        // Keeps its own window and last top, apart from LockService's, through the shared static
        // helper.
        currentTop = LockService.foreground(getSystemService(UsageStatsManager.class), lastQuery, now, currentTop);
        lastQuery = now;
        return PreferenceUtils.getSelectedApps(AppSelectActivity.TYPE_SCREEN.GAME_BOOST).contains(currentTop);
    }
}
