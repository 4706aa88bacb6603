/*
 * Lock settings screen, reached only after a correct pattern. It offers a new pattern or a new
 * security question, and has no data or views of its own to prepare.
 */
package com.galrifen.cleaner.antivirus.lock.activities.setting;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.lock.activities.lock.GestureCreateLockActivity;
import com.galrifen.cleaner.antivirus.lock.base.BaseLockActivity;

/**
 * Lock settings, reached through the pattern: a new pattern, a new security question.
 */
public class LockSettingLockActivity extends BaseLockActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_lock_setting;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initAction() {
        findViewById(R.id.ll_change_pattern).setOnClickListener(
                v -> startActivity(new Intent(this, GestureCreateLockActivity.class)));
        findViewById(R.id.ll_change_question).setOnClickListener(
                v -> SecuritySettingActivity.open(this, SecuritySettingActivity.TYPE_OPEN.SET_PASS));
    }
}
