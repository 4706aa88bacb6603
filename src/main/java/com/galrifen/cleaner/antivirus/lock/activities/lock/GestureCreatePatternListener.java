/*
 * Bridges the pattern view to the presenter: every detected pattern goes to handlePattern with the
 * activity's current chosen pattern and stage. These are read at call time, so changes the
 * presenter made after the previous draw are seen.
 */
package com.galrifen.cleaner.antivirus.lock.activities.lock;

import androidx.annotation.NonNull;

import com.galrifen.cleaner.antivirus.lock.widget.LockPatternView;
import com.galrifen.cleaner.antivirus.lock.widget.LockPatternViewPattern;

import java.util.List;

/**
 * 手势图案
 */
public class GestureCreatePatternListener implements LockPatternViewPattern.onPatternListener {
    public final GestureCreateLockActivity activity;

    public GestureCreatePatternListener(GestureCreateLockActivity gestureCreateLockActivity) {
        this.activity = gestureCreateLockActivity;
    }

    @Override
    public void onPatternDetected(@NonNull List<LockPatternView.Cell> pattern) {
        this.activity.presenter.handlePattern(pattern, this.activity.pattern, this.activity.stage);
    }
}
