/*
 * Screen for the security question and answer, in one of three modes given by type_open. The click
 * listeners for the question, save and back receive this activity and work through its public
 * fields. finishFirstSetup is the route from first setup to the lock list.
 */
package com.galrifen.cleaner.antivirus.lock.activities.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.lock.activities.main.MainLockActivity;

import app.lock.security.SecurityAnswerSaveListener;
import app.lock.security.SecurityBackClickListener;
import app.lock.security.SecurityQuestionClickListener;

/**
 * Sets the security question and answer, or checks them when the pattern is forgotten.
 */
public class SecuritySettingActivity extends AppCompatActivity {
    /**
     * FORGOT_PASS changes the title to the forgotten-pattern text. The other two modes share the
     * security question title.
     */
    public enum TYPE_OPEN {
        SET_PASS, FORGOT_PASS, FIRST_SETUP
    }

    public TYPE_OPEN typeOpen;
    /**
     * The question selected when the screen opens, until the question listener changes it.
     */
    public int questionId = R.id.password_question_01;
    public TextView questionText;
    public EditText answerInput;
    public View questionSelector;

    public static void open(Context context, TYPE_OPEN typeOpen) {
        Intent intent = new Intent(context, SecuritySettingActivity.class).putExtra("type_open", typeOpen);
        if (!(context instanceof Activity)) {
            // Starting from a non-Activity context needs NEW_TASK, otherwise startActivity would
            // throw.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_setting);
        typeOpen = (TYPE_OPEN) getIntent().getSerializableExtra("type_open");
        if (typeOpen == null) {
            // A missing or unreadable extra defaults to SET_PASS, the plain change of question.
            typeOpen = TYPE_OPEN.SET_PASS;
        }
        questionText = findViewById(R.id.tv_question);
        answerInput = findViewById(R.id.edt_answer);
        questionSelector = findViewById(R.id.ll_question);
        ((TextView) findViewById(R.id.tv_title)).setText(typeOpen == TYPE_OPEN.FORGOT_PASS
                ? R.string.lock_forgot_password : R.string.lock_security_question);
        // The listeners keep a reference to this activity. They read typeOpen, questionId and
        // answerInput when clicked, so those fields must be set before the listeners are attached.
        questionSelector.setOnClickListener(new SecurityQuestionClickListener(this));
        findViewById(R.id.btn_save).setOnClickListener(new SecurityAnswerSaveListener(this));
        findViewById(R.id.btn_back).setOnClickListener(new SecurityBackClickListener(this));
    }

    /** After the first pattern and answer: on to the lock list. */
    public void finishFirstSetup() {
        startActivity(new Intent(this, MainLockActivity.class));
        finish();
    }
}
