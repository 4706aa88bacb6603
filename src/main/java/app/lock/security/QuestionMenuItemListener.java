/*
 * Handles a pick from the security-question popup by storing the chosen item's id in the activity
 * and showing the item's title in the question field.
 */
package app.lock.security;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.galrifen.cleaner.antivirus.lock.activities.setting.SecuritySettingActivity;

public final class QuestionMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final SecuritySettingActivity activity;

    public QuestionMenuItemListener(SecuritySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        SecuritySettingActivity activity = this.activity;
        // questionId holds the menu item id, which SecurityAnswerSaveListener later maps to a
        // question string. Returning true marks the click as handled.
        activity.questionId = item.getItemId();
        activity.questionText.setText(item.getTitle().toString());
        return true;
    }
}
