package com.galrifen.cleaner.antivirus.model;

import android.service.notification.StatusBarNotification;

/** One notification the cleaner took off the shade. */
public class NotifiModel {
    public StatusBarNotification notification;

    public NotifiModel(StatusBarNotification notification) {
        this.notification = notification;
    }
}
