/*
 * Tests the notification listener's two filters. catchFromChat turns the cleaner on for com.chat
 * only and posts one notification from each of two packages. Only the com.chat one may be taken
 * from the shade, kept in the service's list, announced to observers and summarised under id 145.
 * postWhileInFront sets the game booster's list and a foreground app, then posts from com.other.
 * That notification must be hidden only when the hide box is on and a listed game is in front.
 */
package com.galrifen.cleaner.antivirus.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.service.notification.StatusBarNotification;


import com.galrifen.cleaner.antivirus.listener.ObserverPartener.ObserverInterface;
import com.galrifen.cleaner.antivirus.listener.ObserverPartener.ObserverUtils;
import com.galrifen.cleaner.antivirus.listener.ObserverPartener.eventModel.EvbAddListNoti;
import com.galrifen.cleaner.antivirus.screen.listAppSelect.AppSelectActivity;
import com.galrifen.cleaner.antivirus.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationListenerTest {

    /** Cleaner on for com.chat only; com.chat and com.other each post one. */
    public static NotificationListener catchFromChat() {
        // Start and end are both stored as 0 so that any do-not-disturb window left from earlier
        // work does not carry into this run.
        PreferenceUtils.sharedPreferences.edit().putInt("not dissturb start", 0).putInt("not dissturb end", 0).commit();
        PreferenceUtils.setNotificationCleanEnabled(true);
        PreferenceUtils.setNotificationCleanPackages(Collections.singleton("com.chat"));
        NotificationListener service = Robolectric.setupService(NotificationListener.class);
        // One Notification object is posted under two packages; "c" is the channel id that this
        // Notification.Builder constructor takes.
        Notification notification = new Notification.Builder(service, "c").setContentTitle("Hi").build();
        shadowOf(service).addActiveNotification("com.chat", 1, notification);
        shadowOf(service).addActiveNotification("com.other", 2, notification);
        // Adding to the shadow's active list does not invoke onNotificationPosted, so the loop
        // delivers each notification by hand.
        for (StatusBarNotification sbn : service.getActiveNotifications()) {
            service.onNotificationPosted(sbn);
        }
        return service;
    }

    @Test
    public void catchesOnlyChosenApps() {
        List<Object> events = new ArrayList<>();
        // The observer is added just before the service runs and removed right after, so only this
        // call's events are caught and the shared observers list is left as it was found.
        ObserverInterface<Object> observer = events::add;
        ObserverUtils.getInstance().observers.add(observer);
        NotificationListener service = catchFromChat();
        ObserverUtils.getInstance().observers.remove(observer);

        // The caught com.chat entry is kept in service.notifications, while com.other's
        // notification stays in the shade.
        assertEquals(1, service.notifications.size());
        assertEquals("com.chat", service.notifications.get(0).notification.getPackageName());
        StatusBarNotification[] shade = service.getActiveNotifications();
        assertEquals(1, shade.length);
        assertEquals("com.other", shade[0].getPackageName());
        assertTrue(events.get(0) instanceof EvbAddListNoti);
        // The summary is expected under id 145, with a title that counts the one cleaned
        // notification.
        Notification summary = shadowOf(service.getSystemService(NotificationManager.class)).getNotification(145);
        assertEquals("1 notification cleaned", summary.extras.getString(Notification.EXTRA_TITLE));
    }

    /** The game booster's list holds com.game; front comes to the front, then com.other posts one. */
    private static NotificationListener postWhileInFront(boolean hide, String front) {
        PreferenceUtils.setPreference("hide notification", hide);
        // Only com.game is listed for the game booster, so com.launcher in front must not trigger
        // hiding.
        PreferenceUtils.setSelectedApps(AppSelectActivity.TYPE_SCREEN.GAME_BOOST, Collections.singleton("com.game"));
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(UsageStatsManager.class))
                .addEvent(front, System.currentTimeMillis() - 1000, UsageEvents.Event.MOVE_TO_FOREGROUND);
        NotificationListener service = Robolectric.setupService(NotificationListener.class);
        shadowOf(service).addActiveNotification("com.other", 3, new Notification.Builder(service, "c").build());
        service.onNotificationPosted(service.getActiveNotifications()[0]);
        return service;
    }

    @Test
    public void gameBoosterHidesNotificationsOnlyWhileAGameIsInFrontAndTheBoxIsOn() {
        // Three cases. With a non-game in front the notification stays. With the game in front and
        // the box off it also stays. With the game in front and the box on it leaves the shade and
        // is recorded in the service's list.
        assertEquals(1, postWhileInFront(true, "com.launcher").getActiveNotifications().length);
        assertEquals(1, postWhileInFront(false, "com.game").getActiveNotifications().length);
        NotificationListener service = postWhileInFront(true, "com.game");
        assertEquals(0, service.getActiveNotifications().length);
        assertEquals("com.other", service.notifications.get(0).notification.getPackageName());
    }
}
