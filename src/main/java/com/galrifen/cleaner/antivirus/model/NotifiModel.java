package com.galrifen.cleaner.antivirus.model;

import android.service.notification.StatusBarNotification;

/** One notification the cleaner took off the shade. */
public class NotifiModel {
    public StatusBarNotification c;

    public NotifiModel(StatusBarNotification c) {
        this.c = c;
    }
}
