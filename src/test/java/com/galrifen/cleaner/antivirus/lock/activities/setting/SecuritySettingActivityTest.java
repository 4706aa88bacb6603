/*
 * Tests the security-question screen in its two modes: setting an answer, then giving it after a
 * forgotten pattern to reach pattern creation. The answer stored in the first step is the one the
 * second step is checked against.
 */
package com.galrifen.cleaner.antivirus.lock.activities.setting;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.PopupMenu;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.lock.activities.lock.GestureCreateLockActivity;
import com.galrifen.cleaner.antivirus.lock.activities.setting.SecuritySettingActivity.TYPE_OPEN;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class SecuritySettingActivityTest {

    /**
     * Builds the screen from the intent that the static open started, so the mode in its extras
     * reaches it.
     */
    static SecuritySettingActivity open(TYPE_OPEN type) {
        Application app = RuntimeEnvironment.getApplication();
        SecuritySettingActivity.open(app, type);
        return Robolectric.buildActivity(SecuritySettingActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    static void answer(SecuritySettingActivity a, int questionId, String text) {
        a.questionSelector.performClick();
        // Picks the question by calling the latest popup's click listener with that question's
        // menu item.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(questionId));
        a.answerInput.setText(text);
        a.findViewById(R.id.btn_save).performClick();
    }

    @Test
    public void storedAnswerNeedsItsQuestionAndCaseToDrawANewPattern() {
        SecuritySettingActivity set = open(TYPE_OPEN.SET_PASS);
        answer(set, R.id.password_question_03, "Cat");
        assertTrue(set.isFinishing());

        SecuritySettingActivity forgot = open(TYPE_OPEN.FORGOT_PASS);
        answer(forgot, R.id.password_question_01, "Cat");
        // A right answer under the wrong question clears the input, and a case mismatch keeps the
        // screen open.
        assertEquals("", forgot.answerInput.getText().toString());
        answer(forgot, R.id.password_question_03, "cat");
        assertFalse(forgot.isFinishing());
        answer(forgot, R.id.password_question_03, "Cat");
        assertTrue(forgot.isFinishing());
        assertEquals(GestureCreateLockActivity.class.getName(),
                shadowOf(forgot).getNextStartedActivity().getComponent().getClassName());
    }
}
