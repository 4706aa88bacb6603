/*
 * Tests the app picker. Packages saved for one screen type come back first and checked, and
 * changes made on the screen are written back under that type only. Packages are installed through
 * PhoneBoostActivityTest.install, and the picker is opened with AppSelectActivity.open from a
 * plain host activity. Its state is read back after pausing the activity.
 */
package com.galrifen.cleaner.antivirus.screen.listAppSelect;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import com.galrifen.cleaner.antivirus.screen.phoneboost.PhoneBoostActivityTest;
import com.galrifen.cleaner.antivirus.utils.PreferenceUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class AppSelectActivityTest {
    @Test
    public void savedChoiceComesBackFirstAndIsKeptPerType() {
        // Runs the app-loading task inline so the list is filled by the time setup and idle
        // return.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        PhoneBoostActivityTest.install("com.test.alpha", "com.test.beta", "com.test.gamma");
        // Saved before opening so the picker loads com.test.gamma as already selected for
        // GAME_BOOST.
        PreferenceUtils.setSelectedApps(AppSelectActivity.TYPE_SCREEN.GAME_BOOST, Collections.singleton("com.test.gamma"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppSelectActivity.open(host, AppSelectActivity.TYPE_SCREEN.GAME_BOOST);
        Intent intent = shadowOf(host).getNextStartedActivity();
        ActivityController<AppSelectActivity> controller = Robolectric.buildActivity(AppSelectActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        AppSelectActivity activity = controller.get();

        assertEquals("com.test.gamma", activity.appList.get(0).applicationInfo.packageName);
        assertTrue(activity.appList.get(0).isChecked);

        // Position 1 is the first unsaved app, alpha. After the toolbar action and a pause, the
        // saved set is expected to hold alpha and gamma.
        activity.rcvApp.findViewHolderForAdapterPosition(1).itemView.performClick();
        activity.imActionToolbar.performClick();
        controller.pause();
        assertEquals(new HashSet<>(Arrays.asList("com.test.alpha", "com.test.gamma")),
                new HashSet<>(PreferenceUtils.getSelectedApps(AppSelectActivity.TYPE_SCREEN.GAME_BOOST)));
        // The IGNORE list was never written, so it stays empty; choices are kept per type.
        assertTrue(PreferenceUtils.getSelectedApps(AppSelectActivity.TYPE_SCREEN.IGNORE).isEmpty());
    }
}
