/*
 * Drives the result screen under Robolectric. Launched with a finished function's id, it must
 * first show the done panel and the function's names. After DONE_DURATION of main-looper time it
 * must reveal the main result and a suggestion list that leaves that function out. Tapping the
 * first suggestion must start MainActivity with that suggestion's id and finish the result screen.
 */
package com.galrifen.cleaner.antivirus.screen.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.galrifen.cleaner.antivirus.CleanMasterApp;
import com.galrifen.cleaner.antivirus.adapter.FunctionAdapter;
import com.galrifen.cleaner.antivirus.screen.main.MainActivity;
import com.galrifen.cleaner.antivirus.utils.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ResultAcitvityTest {

    @Test
    public void showsFinishedFunctionAndOpensTappedSuggestion() {
        // CleanMasterApp.activities is static, so it is emptied here to hold nothing from earlier
        // tests in the same process.
        CleanMasterApp.activities.clear();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultAcitvity.class)
                .putExtra("data open result screen", Config.FUNCTION.JUNK_FILES.id);
        ResultAcitvity activity = Robolectric.buildActivity(ResultAcitvity.class, intent).setup().get();
        assertEquals("Junk Files", activity.tvToolbar.getText().toString());
        assertEquals("Junk Files completed", activity.tvTitle.getText().toString());
        assertEquals(View.VISIBLE, activity.llDone.getVisibility());

        // Advancing the paused main looper by exactly DONE_DURATION runs the delayed switch from
        // the done panel to the main result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ResultAcitvity.DONE_DURATION));
        assertEquals(View.VISIBLE, activity.llMainResut.getVisibility());
        FunctionAdapter adapter = (FunctionAdapter) activity.rcvFunctionSuggest.getAdapter();
        assertFalse(adapter.functions.contains(Config.FUNCTION.JUNK_FILES));
        // The first suggestion is read before the click so the started intent's extra can be
        // compared with its id.
        Config.FUNCTION first = adapter.functions.get(0);
        // The extra 100 ms gives the list time to bind row 0 before its view holder is looked up
        // and clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        activity.rcvFunctionSuggest.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(first.id, main.getIntExtra("data open function", 0));
        assertTrue(activity.isFinishing());
    }
}
