/*
 * Lock screen that asks for the saved pattern before letting the user go on. initViews binds the
 * pattern view and the menu button. initData then reads the lock_package_name and lock_from
 * extras, attaches the menu click listener and wires the pattern view to
 * GestureSelfUnlockPatternListener. That listener checks each draw and acts on the lock_from
 * value. The wrong-attempt counter and retry runnable live here so the listener can update and
 * post them.
 */
package com.galrifen.cleaner.antivirus.lock.activities.lock;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.lock.base.BaseLockActivity;
import com.galrifen.cleaner.antivirus.lock.db.CommLockInfoManager;
import com.galrifen.cleaner.antivirus.lock.utils.LockPatternUtils;
import com.galrifen.cleaner.antivirus.lock.widget.LockPatternView;
import com.galrifen.cleaner.antivirus.lock.widget.LockPatternViewPattern;

import app.lock.menu.SelfUnlockMenuClickListener;

public class GestureSelfUnlockLockActivity extends BaseLockActivity {

    public LockPatternView lockPatternView;
    public LockPatternUtils lockPatternUtils;
    public LockPatternViewPattern lockPatternViewPattern;

    public ImageView moreButton;
    public CommLockInfoManager infoManager;
    public String packageName;
    public String fromSource;
    /**
     * Counts wrong patterns of at least four cells; once it reaches four, the listener stops
     * posting the retry clear.
     */
    public int wrongAttempts = 0;

    @NonNull
    public Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            lockPatternView.clearPattern();
        }
    };

    @Override
    public int getContentViewId() {
        return R.layout.activity_lock_gesture_self_unlock;
    }

    @Override
    public void initAction() {
    }

    /**
     * Uses moreButton and lockPatternView, so it relies on initViews having bound them already.
     */
    @Override
    public void initData() {
        infoManager = new CommLockInfoManager(this);
        packageName = this.getIntent().getStringExtra("lock_package_name");
        fromSource = this.getIntent().getStringExtra("lock_from");

        //菜单view
        moreButton.setOnClickListener(new SelfUnlockMenuClickListener(this));
        lockPatternUtils = new LockPatternUtils(this);

        // init modules
        lockPatternViewPattern = new LockPatternViewPattern(lockPatternView);
        lockPatternViewPattern.patternListener = new GestureSelfUnlockPatternListener(this);
        lockPatternView.setOnPatternListener(lockPatternViewPattern);
        lockPatternView.setTactileFeedbackEnabled(true);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        lockPatternView = (LockPatternView) this.findViewById(R.id.unlock_lock_view);
        moreButton = (ImageView) this.findViewById(R.id.btn_more);
    }
}
