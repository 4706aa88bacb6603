/*
 * Declares the screen-side callbacks for creating a new unlock pattern. GestureCreatePresenter
 * calls them to show a stage and its tip, colour and enable the pattern view, keep or clear the
 * first drawing, warn, and save once the pattern is confirmed.
 */
package com.galrifen.cleaner.antivirus.lock.mvp.contract;

import com.galrifen.cleaner.antivirus.lock.model.LockStage;
import com.galrifen.cleaner.antivirus.lock.widget.LockPatternView;

import java.util.List;

public interface GestureCreateContract {

    interface View {
        void onBackStep();

        void resetLockPattern();

        void clearLockPattern();

        void showPatternError();

        void clearChosenPattern();

        void setChosenPattern(List<LockPatternView.Cell> pattern);

        void showWarning(String warning, boolean toast);

        void setLockStage(LockStage stage);

        void updatePatternView(boolean enabled, LockPatternView.DisplayMode mode);

        void onNextStep();

        void setTipText(int resId);

        void savePattern();
    }
}
