/*
 * Handles the save button of the security-question screen. It joins the chosen question's English
 * text with the typed answer, encodes the result with Toolbox, and then acts according to the
 * activity's typeOpen mode. SET_PASS and FIRST_SETUP store the encoded string under the preference
 * key. FORGOT_PASS compares it with the stored string and, on a match, opens
 * GestureCreateLockActivity. QuestionMenuItemListener sets questionId beforehand.
 */
package app.lock.security;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.Toast;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.lock.activities.lock.GestureCreateLockActivity;
import com.galrifen.cleaner.antivirus.lock.activities.setting.SecuritySettingActivity;
import com.galrifen.cleaner.antivirus.utils.PreferenceUtils;
import com.galrifen.cleaner.antivirus.utils.Toolbox;

import java.util.Locale;

public final class SecurityAnswerSaveListener implements View.OnClickListener {
    public final SecuritySettingActivity activity;

    public SecurityAnswerSaveListener(SecuritySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SecuritySettingActivity activity = this.activity;
        // An empty answer only shows a toast, and nothing is stored or compared. Only emptiness is
        // tested, so an answer made of spaces passes.
        if (activity.answerInput.getText().toString().isEmpty()) {
            Toast.makeText(activity, activity.getString(R.string.answer_blank), Toast.LENGTH_LONG).show();
        } else {
            StringBuilder builder = new StringBuilder();
            int questionRes;
            // Maps the popup menu item id held in questionId to the matching question string
            // resource. An id outside the nine listed items falls through to 0.
            switch (activity.questionId) {
                case R.id.password_question_01:
                    questionRes = R.string.password_question_01;
                    break;
                case R.id.password_question_02:
                    questionRes = R.string.password_question_02;
                    break;
                case R.id.password_question_03:
                    questionRes = R.string.password_question_03;
                    break;
                case R.id.password_question_04:
                    questionRes = R.string.password_question_04;
                    break;
                case R.id.password_question_05:
                    questionRes = R.string.password_question_05;
                    break;
                case R.id.password_question_06:
                    questionRes = R.string.password_question_06;
                    break;
                case R.id.password_question_07:
                    questionRes = R.string.password_question_07;
                    break;
                case R.id.password_question_08:
                    questionRes = R.string.password_question_08;
                    break;
                case R.id.password_question_09:
                    questionRes = R.string.password_question_09;
                    break;
                default:
                    questionRes = 0;
                    break;
            }
            // The question text is always taken in English, so the stored answer does not depend on the UI language
            String language = String.valueOf(Locale.ENGLISH);
            Configuration configuration = new Configuration(activity.getResources().getConfiguration());
            configuration.setLocale(new Locale(language));
            // Question and answer are joined with no separator: the question "Q?" and the answer
            // "blue" become "Q?blue". The stored value therefore changes if either part changes.
            // The answer is taken exactly as typed, so case and spaces matter when it is compared
            // later.
            String answer = builder.append(activity.createConfigurationContext(configuration).getResources().getString(questionRes))
                    .append(activity.answerInput.getText().toString()).toString();
            SecuritySettingActivity.TYPE_OPEN typeOpen = activity.typeOpen;
            if (typeOpen == SecuritySettingActivity.TYPE_OPEN.SET_PASS) {
                String encoded = Toolbox.encode(answer);
                // apply() writes in the background. This key must match, character for character,
                // the key read in the FORGOT_PASS branch.
                PreferenceUtils.sharedPreferences.edit().putString("answer secutiry question", encoded).apply();
                Toast.makeText(activity, activity.getString(R.string.password_answer_set_toast), Toast.LENGTH_LONG).show();
                activity.finish();
            } else if (typeOpen == SecuritySettingActivity.TYPE_OPEN.FORGOT_PASS) {
                // The stored value is in encoded form, so the new answer is encoded the same way
                // before the equals check. A missing entry yields the default value and is
                // compared in the same way.
                if (PreferenceUtils.sharedPreferences.getString("answer secutiry question", "").equals(Toolbox.encode(answer))) {
                    // The new screen is launched with request code 3 and fade animations in place
                    // of the default transition, and then this screen is finished.
                    activity.startActivityForResult(new Intent(activity, GestureCreateLockActivity.class), 3);
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    activity.finish();
                } else {
                    Toast.makeText(activity, activity.getString(R.string.answer_question_error), Toast.LENGTH_LONG).show();
                    // A wrong answer shows an error and clears the input so the user can type
                    // again. Attempts are not counted here.
                    activity.answerInput.setText("");
                }
            } else if (typeOpen == SecuritySettingActivity.TYPE_OPEN.FIRST_SETUP) {
                String encoded = Toolbox.encode(answer);
                PreferenceUtils.sharedPreferences.edit().putString("answer secutiry question", encoded).apply();
                Toast.makeText(activity, activity.getString(R.string.password_answer_set_toast), Toast.LENGTH_LONG).show();
                // Unlike SET_PASS, first setup hands control to finishFirstSetup instead of only
                // finishing.
                activity.finishFirstSetup();
            }
        }
    }
}
