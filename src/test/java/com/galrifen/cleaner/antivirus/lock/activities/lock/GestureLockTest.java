/*
 * Robolectric tests for the pattern lock screens: creating a pattern with confirmation, counting
 * wrong unlock attempts, and where a correct unlock leads for each lock_from value. draw turns a
 * string of cell digits into a touch sequence on a LockPatternView. selfUnlock first saves the
 * pattern 0125 and then builds the unlock activity for package "bank", so every unlock test draws
 * against that stored pattern.
 */
package com.galrifen.cleaner.antivirus.lock.activities.lock;

import static com.galrifen.cleaner.antivirus.lock.utils.LockPatternUtils.stringToPattern;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.view.MotionEvent;

import com.galrifen.cleaner.antivirus.lock.activities.main.MainLockActivity;
import com.galrifen.cleaner.antivirus.lock.activities.setting.LockSettingLockActivity;
import com.galrifen.cleaner.antivirus.lock.db.CommLockInfoManager;
import com.galrifen.cleaner.antivirus.lock.model.*;
import com.galrifen.cleaner.antivirus.lock.utils.LockPatternUtils;
import com.galrifen.cleaner.antivirus.lock.widget.LockPatternView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class GestureLockTest {
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Cells 0 to 8 are numbered row by row in a 3x3 grid around the view's centre, with s the
     * spacing. Cell 5 is column 2, row 1, so its touch lands at (w/2 + s, h/2).
     */
    static void draw(LockPatternView v, String cells) {
        int w = v.getWidth(), h = v.getHeight(), s = Math.min(w, h) / 3, n = cells.length();
        // Sends n + 1 events: down on the first cell, moves through cells 1 to n - 1, and up again
        // on the last cell, because Math.min clamps the index.
        for (int i = 0; i <= n; i++) {
            int c = cells.charAt(Math.min(i, n - 1)) - '0', action = i == 0 ? 0 : i == n ? 1 : 2; // down, up, move
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, w / 2 + s * (c % 3 - 1), h / 2 + s * (c / 3 - 1), 0));
        }
    }

    GestureSelfUnlockLockActivity selfUnlock(String from) {
        // The pattern is saved before building, so the activity's setup reads it.
        new LockPatternUtils(app).saveLockPattern(stringToPattern("0125"));
        return Robolectric.buildActivity(GestureSelfUnlockLockActivity.class, new Intent(app, GestureSelfUnlockLockActivity.class)
                .putExtra("lock_from", from).putExtra("lock_package_name", "bank")).setup().get();
    }

    @Test
    public void drawnAndConfirmedPatternIsSaved() {
        GestureCreateLockActivity a = Robolectric.buildActivity(GestureCreateLockActivity.class).setup().get();
        // A three-cell pattern is below the minimum and leaves the screen in ChoiceTooShort; the
        // four-cell draw that follows moves it on to confirmation.
        draw(a.lockPatternView, "012");
        assertEquals(LockStage.ChoiceTooShort, a.stage);
        draw(a.lockPatternView, "0125");
        // A confirmation that differs gives ConfirmWrong, and the next matching draw completes
        // creation with RESULT_OK.
        draw(a.lockPatternView, "0123");
        assertEquals(LockStage.ConfirmWrong, a.stage);
        draw(a.lockPatternView, "0125");
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("0125", LockPatternUtils.patternToString(a.pattern));
        LockPatternUtils saved = new LockPatternUtils(app);
        assertTrue(saved.checkPattern(stringToPattern("0125")));
        // The same cells in a different order do not match the saved pattern.
        assertFalse(saved.checkPattern(stringToPattern("1025")));
    }

    @Test
    public void wrongPatternsUnderFourCellsAreNotCounted() {
        GestureSelfUnlockLockActivity a = selfUnlock("lock_from_lock_main_activity");
        // A wrong pattern of three cells is ignored, so the counter stays at 0, while a wrong
        // pattern of four cells raises it to 1.
        draw(a.lockPatternView, "036");
        assertEquals(0, a.wrongAttempts);
        draw(a.lockPatternView, "0367");
        assertEquals(1, a.wrongAttempts);
    }

    @Test
    public void eachLockFromPath() throws ClassNotFoundException {
        CommLockInfoManager manager = new CommLockInfoManager(app);
        CommLockInfo info = new CommLockInfo();
        info.packageName = "bank";
        // Saves a lock record for "bank" so that updateLockState and getInfo have a row to work
        // on.
        info.save();
        String[] from = {"lock_from_lock_main_activity", "lock_from_setting", "lock_from_finish", "lock_from_unlock"};
        // The expected next activity for each lock_from value; null means no activity is started.
        Class<?>[] next = {MainLockActivity.class, LockSettingLockActivity.class, null, null};
        for (int i = 0; i < from.length; i++) {
            // Relocks "bank" before each round, because a correct unlock may clear its lock state.
            manager.updateLockState("bank", true);
            GestureSelfUnlockLockActivity a = selfUnlock(from[i]);
            int sent = shadowOf(app).getBroadcastIntents().size();
            // Calls the pattern listener directly with the stored pattern, with no touch input.
            a.lockPatternViewPattern.onPatternDetected(stringToPattern("0125"));
            assertTrue(a.isFinishing());
            Intent started = shadowOf(a).getNextStartedActivity();
            assertEquals(from[i], next[i], started == null ? null : Class.forName(started.getComponent().getClassName()));
            // isSetUnLock ends true only in the rounds that start no activity, lock_from_finish
            // and lock_from_unlock.
            assertEquals(from[i], next[i] == null, manager.getInfo("bank").isSetUnLock);
            // i / 3 is 0 for the first three rounds and 1 for the last, so only lock_from_unlock
            // sends a broadcast, and exactly one.
            assertEquals(from[i], sent + i / 3, shadowOf(app).getBroadcastIntents().size());
        }
    }
}
