/*
 * Tests that the home fragment shows used-RAM and used-storage percentages taken from system
 * figures, refreshes RAM on resume, and opens a function's screen when its tile is tapped.
 */
package com.galrifen.cleaner.antivirus.screen.main.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.galrifen.cleaner.antivirus.screen.main.MainActivity;
import com.galrifen.cleaner.antivirus.screen.main.MoreToolActivity;
import com.galrifen.cleaner.antivirus.utils.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowStatFs;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FragmentHomeTest {

    /**
     * Installs total and available memory into the ActivityManager shadow; the fragment reads
     * these as system RAM.
     */
    private void setRam(long total, long available) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.totalMem = total;
        info.availMem = available;
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
    }

    @Test
    public void homeShowsSystemRamAndStoragePercentsAndOpensFunctions() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // 4 GiB total and 1 GiB available give (4 − 1) / 4 = 75% used, shown as "75".
        setRam(4L << 30, 1L << 30);
        // Data partition with 1000 blocks, 350 free and 333 available. The expected "66" matches
        // (1000 − 333) / 1000 = 66.7% truncated; the free count would give 65.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 350, 333);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentHome home = controller.get().homeFragment;
        assertEquals("75", home.tvMemoryUsed.getText().toString());
        assertEquals(75.0, home.prgMemoryUsed.getProgress(), 0);
        assertEquals("66", home.tvStorageUsed.getText().toString());

        // 3 GiB available gives 25% used, and a pause and resume picks it up.
        setRam(4L << 30, 3L << 30);
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("25", home.tvMemoryUsed.getText().toString());

        // Assumes the adapter lists tiles in HOME_FUNCTIONS order, so the array index is the
        // adapter position.
        int moreTool = Arrays.asList(Config.HOME_FUNCTIONS).indexOf(Config.FUNCTION.MORE_TOOL);
        home.rcvFunction.findViewHolderForAdapterPosition(moreTool).itemView.performClick();
        assertEquals(MoreToolActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
