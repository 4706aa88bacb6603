package com.galrifen.cleaner.antivirus.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.service.notification.StatusBarNotification;


import com.galrifen.cleaner.antivirus.listener.ObserverPartener.ObserverInterface;
import com.galrifen.cleaner.antivirus.listener.ObserverPartener.ObserverUtils;
import com.galrifen.cleaner.antivirus.listener.ObserverPartener.eventModel.EvbAddListNoti;
import com.galrifen.cleaner.antivirus.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationListenerTest {

    /** Cleaner on for com.chat only; com.chat and com.other each post one. */
    public static NotificationListener catchFromChat() {
        PreferenceUtils.sharedPreferences.edit().putInt("not dissturb start", 0).putInt("not dissturb end", 0).commit();
        PreferenceUtils.setNotificationCleanEnabled(true);
        PreferenceUtils.setNotificationCleanPackages(Collections.singleton("com.chat"));
        NotificationListener service = Robolectric.setupService(NotificationListener.class);
        Notification notification = new Notification.Builder(service, "c").setContentTitle("Hi").build();
        shadowOf(service).addActiveNotification("com.chat", 1, notification);
        shadowOf(service).addActiveNotification("com.other", 2, notification);
        for (StatusBarNotification sbn : service.getActiveNotifications()) {
            service.onNotificationPosted(sbn);
        }
        return service;
    }

    @Test
    public void catchesOnlyChosenApps() {
        List<Object> events = new ArrayList<>();
        ObserverInterface<Object> observer = events::add;
        ObserverUtils.getInstance().observers.add(observer);
        NotificationListener service = catchFromChat();
        ObserverUtils.getInstance().observers.remove(observer);

        assertEquals(1, service.notifications.size());
        assertEquals("com.chat", service.notifications.get(0).c.getPackageName());
        StatusBarNotification[] shade = service.getActiveNotifications();
        assertEquals(1, shade.length);
        assertEquals("com.other", shade[0].getPackageName());
        assertTrue(events.get(0) instanceof EvbAddListNoti);
        Notification summary = shadowOf(service.getSystemService(NotificationManager.class)).getNotification(145);
        assertEquals("1 notification cleaned", summary.extras.getString(Notification.EXTRA_TITLE));
    }
}
