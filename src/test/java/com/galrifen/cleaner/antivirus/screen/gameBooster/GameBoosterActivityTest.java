/*
 * Tests the game booster list. Tapping a chosen game first clears background packages and then
 * launches the game, while the next row opens the app picker for game boost. The chosen game is
 * stored as a selected app beforehand, and its launcher entry is registered before the tap.
 */
package com.galrifen.cleaner.antivirus.screen.gameBooster;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import com.galrifen.cleaner.antivirus.screen.listAppSelect.AppSelectActivity;
import com.galrifen.cleaner.antivirus.screen.phoneboost.PhoneBoostActivityTest;
import com.galrifen.cleaner.antivirus.utils.PreferenceUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class GameBoosterActivityTest {
    @Test
    public void tappingChosenGameBoostsThenLaunchesIt() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        PhoneBoostActivityTest.install("com.test.game", "com.test.alpha");
        PreferenceUtils.setSelectedApps(AppSelectActivity.TYPE_SCREEN.GAME_BOOST, Collections.singleton("com.test.game"));
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.test.game";
        launcher.activityInfo.name = "com.test.game.Main";
        GameBoosterActivity activity = Robolectric.buildActivity(GameBoosterActivity.class).setup().get();
        // The entry is keyed to the launcher intent restricted to the game's package, so only a
        // lookup of that exact intent finds it.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.test.game"), launcher);
        shadowOf(Looper.getMainLooper()).idle();

        activity.rcvGame.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Three seconds of looper time cover the boost before the launch. The shadow
        // ActivityManager records the last package passed to killBackgroundProcesses, here
        // com.test.alpha.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("com.test.alpha", shadowOf(activity.getSystemService(ActivityManager.class)).getBackgroundPackage());
        assertEquals("com.test.game", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());

        // Row 1, after the one chosen game, opens the selector with GAME_BOOST as its screen type.
        activity.rcvGame.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(AppSelectActivity.TYPE_SCREEN.GAME_BOOST,
                shadowOf(activity).getNextStartedActivity().getSerializableExtra("data type screen"));
    }
}
