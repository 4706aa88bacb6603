/*
 * Shows the security questions as a popup anchored to the activity's question selector and passes
 * the chosen item to QuestionMenuItemListener.
 */
package app.lock.security;

import android.view.View;
import android.widget.PopupMenu;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.lock.activities.setting.SecuritySettingActivity;
import com.galrifen.cleaner.antivirus.utils.Toolbox;

public final class SecurityQuestionClickListener implements View.OnClickListener {
    public final SecuritySettingActivity activity;

    public SecurityQuestionClickListener(SecuritySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SecuritySettingActivity activity = this.activity;
        // Closes any open soft keyboard before the popup appears.
        Toolbox.hideKeyboard(activity);
        PopupMenu menu = new PopupMenu(activity, activity.questionSelector);
        // A fresh menu is inflated on each click, so the items always come from
        // password_question_menu, whose ids the save listener maps to question strings.
        menu.getMenuInflater().inflate(R.menu.password_question_menu, menu.getMenu());
        menu.setOnMenuItemClickListener(new QuestionMenuItemListener(activity));
        menu.show();
    }
}
