/*
 * Checks ServiceManager's notifications. Starting the service must post an ongoing notification
 * under NOTIFICATION_ID whose first three actions open junk files, phone boost and CPU cooler
 * through the data open function extra. Destroying the service must remove that notification. A
 * reminder shown through NotificationUtil with id 10004 must carry phone boost under the alarm
 * open funtion key instead, and neither intent may carry the other's key.
 */
package com.galrifen.cleaner.antivirus.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.galrifen.cleaner.antivirus.utils.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class ServiceManagerTest {

    @Test
    public void servicePostsItsOngoingNotificationAndStoppingRemovesIt() {
        Context app = RuntimeEnvironment.getApplication();
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // The notification is read right after startCommand, without idling the looper, so the
        // service must post it during its create or start calls.
        ServiceController<ServiceManager> controller = Robolectric.buildService(ServiceManager.class).create().startCommand(0, 1);
        Notification notification = notifications.getNotification(ServiceManager.NOTIFICATION_ID);
        // flags holds several bits, so FLAG_ONGOING_EVENT is tested with a mask.
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        Config.FUNCTION[] functions = {Config.FUNCTION.JUNK_FILES, Config.FUNCTION.PHONE_BOOST, Config.FUNCTION.CPU_COOLER};
        for (int i = 0; i < functions.length; i++) {
            // getSavedIntent reads the Intent wrapped in each action's PendingIntent. The array
            // order fixes which action must open which function.
            assertEquals(functions[i].id, shadowOf(notification.actions[i].actionIntent).getSavedIntent()
                    .getIntExtra("data open function", 0));
        }
        controller.destroy();
        assertNull(notifications.getNotification(ServiceManager.NOTIFICATION_ID));
    }

    @Test
    public void reminderAndToolbarKeepTheirOwnFunction() {
        Context app = RuntimeEnvironment.getApplication();
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // The reminder is posted before the service starts, so both notifications are shown
        // together when their extras are compared.
        NotificationUtil.getInstance().showNotification(app, 10004);
        Robolectric.buildService(ServiceManager.class).create().startCommand(0, 1);

        Intent reminder = shadowOf(notifications.getNotification(10004).contentIntent).getSavedIntent();
        // actions[2] is the CPU cooler action, in the same order as the first test checks.
        Intent cpuCooler = shadowOf(notifications.getNotification(ServiceManager.NOTIFICATION_ID).actions[2].actionIntent).getSavedIntent();
        assertEquals(Config.FUNCTION.PHONE_BOOST.id, reminder.getIntExtra("alarm open funtion", 0));
        assertFalse(reminder.hasExtra("data open function"));
        assertEquals(Config.FUNCTION.CPU_COOLER.id, cpuCooler.getIntExtra("data open function", 0));
        assertFalse(cpuCooler.hasExtra("alarm open funtion"));
    }
}
