package com.galrifen.cleaner.antivirus.service;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.galrifen.cleaner.antivirus.listener.ObserverPartener.ObserverUtils;
import com.galrifen.cleaner.antivirus.listener.ObserverPartener.eventModel.EvbAddListNoti;
import com.galrifen.cleaner.antivirus.model.NotifiModel;
import com.galrifen.cleaner.antivirus.utils.PreferenceUtils;
import com.galrifen.cleaner.antivirus.utils.SystemUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** While the cleaner is on, takes the notifications of the chosen apps off the shade and keeps them. */
public class NotificationListener extends NotificationListenerService {
    public static NotificationListener instance;
    public final List<NotifiModel> notifications = new ArrayList<>();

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
        notifications.add(0, new NotifiModel(sbn));
        ObserverUtils.getInstance().notifyObservers(new EvbAddListNoti(notifications));
        if (SystemUtil.canShowNotification()) {
            NotificationUtil.getInstance().showCleanSummary(sbn, notifications.size());
        }
    }

    private boolean shouldClean(StatusBarNotification sbn) {
        return PreferenceUtils.isNotificationCleanEnabled() && sbn.isClearable()
                && !sbn.getPackageName().equals(getPackageName())
                && Arrays.asList(PreferenceUtils.getNotificationCleanPackages()).contains(sbn.getPackageName());
    }
}
