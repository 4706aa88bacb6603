/*
 * Screen for drawing and confirming a new unlock pattern. Input flows from LockPatternView through
 * LockPatternViewPattern to GestureCreatePatternListener. The listener hands the new draw, the
 * stored chosen pattern and the current stage to GestureCreatePresenter. The presenter then calls
 * the contract view methods here to change the stage, tip text, errors and chosen pattern. The
 * stage and chosen pattern survive recreation through onSaveInstanceState, and savePattern stores
 * the pattern, returns RESULT_OK and finishes.
 */
package com.galrifen.cleaner.antivirus.lock.activities.lock;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.lock.base.BaseLockActivity;
import com.galrifen.cleaner.antivirus.lock.model.LockStage;
import com.galrifen.cleaner.antivirus.lock.mvp.contract.GestureCreateContract;
import com.galrifen.cleaner.antivirus.lock.mvp.p.GestureCreatePresenter;
import com.galrifen.cleaner.antivirus.lock.utils.LockPatternUtils;
import com.galrifen.cleaner.antivirus.lock.utils.ToastUtil;
import com.galrifen.cleaner.antivirus.lock.widget.LockPatternView;
import com.galrifen.cleaner.antivirus.lock.widget.LockPatternViewPattern;

import java.util.List;

public class GestureCreateLockActivity extends BaseLockActivity implements View.OnClickListener, GestureCreateContract.View {

    public TextView tipText;
    public LockPatternView lockPatternView;

    public GestureCreatePresenter presenter;

    public LockPatternUtils lockPatternUtils;

    public LockPatternViewPattern lockPatternViewPattern;

    /**
     * The earlier chosen pattern, passed to the presenter with each new draw; it stays null until
     * setChosenPattern is called and returns to null after clearChosenPattern.
     */
    @Nullable
    public List<LockPatternView.Cell> pattern = null;

    /**
     * Current step of the flow; its ordinal is saved as uiStage and turned back into a stage
     * through LockStage.values().
     */
    public LockStage stage = LockStage.Introduction;

    /**
     * Posted after an error so the wrong pattern is wiped from the grid after a delay.
     */
    @NonNull
    public Runnable resetRunnable = new Runnable() {
        @Override
        public void run() {
            lockPatternView.clearPattern();
        }
    };

    @Override
    public int getContentViewId() {
        return R.layout.activity_lock_gesture;
    }

    @Override
    public void initAction() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        //bind ui
        tipText = (TextView) this.findViewById(R.id.lock_tip);
        lockPatternView = (LockPatternView) this.findViewById(R.id.lock_pattern_view);

        presenter = new GestureCreatePresenter(this, this);

        lockPatternUtils = new LockPatternUtils(this);

        // init modules
        lockPatternViewPattern = new LockPatternViewPattern(lockPatternView);
        // The listener reads presenter, pattern and stage from this activity on every draw, so the
        // presenter is created above before input is wired in.
        lockPatternViewPattern.patternListener = new GestureCreatePatternListener(this);
        lockPatternView.setOnPatternListener(lockPatternViewPattern);
        lockPatternView.setTactileFeedbackEnabled(true);

        //init data
        if (savedInstanceState == null) {
            presenter.updateStage(LockStage.Introduction);
        } else {
            // Restores the chosen pattern only if one was saved, then reapplies the saved stage by
            // ordinal; reordering the LockStage constants would map a saved ordinal to a different
            // stage.
            final String chosenPatternString = savedInstanceState.getString("chosenPattern");
            if (chosenPatternString != null) {
                pattern = LockPatternUtils.stringToPattern(chosenPatternString);
            }
            presenter.updateStage(LockStage.values()[savedInstanceState.getInt("uiStage")]);
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("uiStage", stage.ordinal());
        if (pattern != null) {
            outState.putString("chosenPattern", LockPatternUtils.patternToString(pattern));
        }
    }

    @Override
    public void onBackStep() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void resetLockPattern() {
        lockPatternView.clearPattern();
    }

    @Override
    public void clearLockPattern() {
        lockPatternView.clearPattern();
    }

    @Override
    public void showPatternError() {
        lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
        // Removing any pending reset first means repeated errors restart the 1000 ms delay instead
        // of queueing several resets.
        lockPatternView.removeCallbacks(resetRunnable);
        lockPatternView.postDelayed(resetRunnable, 1000);
    }

    @Override
    public void clearChosenPattern() {
        pattern = null;
        lockPatternView.clearPattern();
    }

    @Override
    public void setChosenPattern(List<LockPatternView.Cell> pattern) {
        this.pattern = pattern;
    }

    @Override
    public void showWarning(String warning, boolean toast) {
        if (toast) {
            ToastUtil.showToast(warning);
        } else {
            tipText.setText(warning);
        }
    }

    @Override
    public void setLockStage(LockStage stage) {
        this.stage = stage;
    }

    @Override
    public void updatePatternView(boolean enabled, LockPatternView.DisplayMode mode) {
        if (enabled) {
            lockPatternView.inputEnabled = true;
        } else {
            lockPatternView.inputEnabled = false;
        }
        lockPatternView.setDisplayMode(mode);
    }

    @Override
    public void onNextStep() {

    }

    @Override
    public void setTipText(int id) {
        tipText.setText(id);
    }

    @Override
    public void savePattern() {
        // Stores the chosen pattern, clears the grid, and reports RESULT_OK to the caller before
        // this screen closes.
        lockPatternUtils.saveLockPattern(pattern);
        lockPatternView.clearPattern();
        setResult(RESULT_OK);
        finish();
    }
}
