/*
 * Robolectric tests for notification cleaning. They cover the one-time guide and its link to
 * settings, the settings screen's two app lists with their select-all switches and saved choices,
 * and the clean screen removing caught notifications together with its summary notification. Apps
 * are installed through AntivirusActivityTest.install, and notifications come from
 * NotificationListenerTest.catchFromChat.
 */
package com.galrifen.cleaner.antivirus.screen.notificationClean;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.screen.BaseActivity;
import com.galrifen.cleaner.antivirus.screen.antivirus.AntivirusActivityTest;
import com.galrifen.cleaner.antivirus.service.NotificationListener;
import com.galrifen.cleaner.antivirus.service.NotificationListenerTest;
import com.galrifen.cleaner.antivirus.utils.Config;
import com.galrifen.cleaner.antivirus.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class NotificationCleanTest {

    @Test
    public void firstOpenShowsGuideWhoseButtonOpensSettings() {
        // A plain BaseActivity is enough to route the function; on first use it starts the guide.
        BaseActivity base = Robolectric.buildActivity(BaseActivity.class).setup().get();
        base.openFunction(Config.FUNCTION.NOTIFICATION_MANAGER);
        NotificationCleanGuildActivity guide = Robolectric.buildActivity(NotificationCleanGuildActivity.class,
                shadowOf(base).getNextStartedActivity()).setup().get();
        // Creating the guide clears its show flag, so later opens skip it.
        assertFalse(PreferenceUtils.shouldShowGuide(Config.FUNCTION.NOTIFICATION_MANAGER));
        guide.findViewById(R.id.tv_open).performClick();
        assertEquals(NotificationCleanSettingActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void selectAllFollowsRowsAndChoiceIsSaved() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // com.whatsapp is expected in the network list (size 1), and the two test apps in the
        // third-party list (size 2).
        AntivirusActivityTest.install("com.whatsapp");
        AntivirusActivityTest.install("com.test.a");
        AntivirusActivityTest.install("com.test.b");
        // Only com.test.a is saved, so the first third-party row is checked and that list's switch
        // is off.
        PreferenceUtils.setNotificationCleanPackages(Collections.singleton("com.test.a"));
        ActivityController<NotificationCleanSettingActivity> controller =
                Robolectric.buildActivity(NotificationCleanSettingActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationCleanSettingActivity activity = controller.get();
        assertEquals(1, activity.networkApps.size());
        assertEquals(2, activity.thirdApps.size());
        assertTrue(activity.thirdApps.get(0).isChecked);
        assertFalse(activity.swThirdAppAll.isChecked());

        RecyclerView third = activity.findViewById(R.id.rcv_third_app);
        // The RecyclerView is measured and laid out at 800 by 800 so its rows get view holders;
        // without a layout, findViewHolderForAdapterPosition returns null.
        int spec = View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY);
        third.measure(spec, spec);
        third.layout(0, 0, 800, 800);
        // Checking the second row makes every third-party row checked, which turns that list's
        // switch on.
        third.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(activity.swThirdAppAll.isChecked());

        activity.swNetworkAll.performClick();
        assertTrue(activity.networkApps.get(0).isChecked);
        // Pausing saves the choices: both test apps plus com.whatsapp, three packages.
        controller.pause();
        assertEquals(3, PreferenceUtils.getNotificationCleanPackages().length);
    }

    @Test
    public void cleanRemovesAllAndTheSummary() {
        // The listener comes back holding one caught notification, and summary notification 145 is
        // expected to be posted.
        NotificationListener service = NotificationListenerTest.catchFromChat();
        NotificationCleanActivity activity = Robolectric.buildActivity(NotificationCleanActivity.class).setup().get();
        assertEquals(1, activity.notifications.size());
        assertEquals(View.GONE, activity.llEmpty.getVisibility());
        NotificationManager nm = activity.getSystemService(NotificationManager.class);
        assertNotNull(shadowOf(nm).getNotification(145));

        activity.findViewById(R.id.tv_clean).performClick();
        // Cleaning empties the listener's list, shows the empty view and cancels the summary
        // notification.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.notifications.isEmpty());
        assertEquals(View.VISIBLE, activity.llEmpty.getVisibility());
        assertNull(shadowOf(nm).getNotification(145));
    }
}
