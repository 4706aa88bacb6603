/*
 * Checks that tapping the App Manager entry in the tool fragment, hosted by MoreToolActivity,
 * starts AppManagerActivity.
 */
package com.galrifen.cleaner.antivirus.screen.main.tool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.screen.appManager.AppManagerActivity;
import com.galrifen.cleaner.antivirus.screen.main.MoreToolActivity;
import com.galrifen.cleaner.antivirus.utils.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FragmentToolTest {

    @Test
    public void toolEntryOpensItsFunction() {
        MoreToolActivity activity = Robolectric.buildActivity(MoreToolActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentTool tool = (FragmentTool) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // The adapter position is taken from the index in TOOL_FUNCTIONS, assuming rows follow
        // that array's order.
        int appManager = Arrays.asList(Config.TOOL_FUNCTIONS).indexOf(Config.FUNCTION.APP_MANAGER);
        tool.rcvTool.findViewHolderForAdapterPosition(appManager).itemView.performClick();
        assertEquals(AppManagerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
