/*
 * Runs the two-pass pattern set-up. The view reports each finished drawing to handlePattern, which
 * picks the next LockStage, and updateStage pushes that stage's tip, colouring and pattern-view
 * actions back through GestureCreateContract.View. The first accepted drawing is stored on the
 * view with setChosenPattern and handed back as chosen on later calls, so the view holds the
 * pattern state and the presenter keeps only its context and view.
 */
package com.galrifen.cleaner.antivirus.lock.mvp.p;

import android.content.Context;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.lock.model.LockStage;
import com.galrifen.cleaner.antivirus.lock.mvp.contract.GestureCreateContract;
import com.galrifen.cleaner.antivirus.lock.widget.LockPatternView;

import java.util.ArrayList;
import java.util.List;

/**
 * Draw a pattern of at least four dots, then the same again to confirm it.
 */
public class GestureCreatePresenter {
    /**
     * Shortest first drawing accepted; with three cells, handlePattern answers ChoiceTooShort and
     * keeps nothing.
     */
    public static final int MIN_CELLS = 4;
    private final Context context;
    private final GestureCreateContract.View view;

    public GestureCreatePresenter(Context context, GestureCreateContract.View view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Stage and tip are set for every stage before the per-stage work. ChoiceConfirmed is the only
     * stage that disables input and the only one that calls savePattern, which comes after the
     * toast warning.
     */
    public void updateStage(LockStage stage) {
        view.setLockStage(stage);
        view.setTipText(stage.tipRes);
        switch (stage) {
            case Introduction:
                view.clearChosenPattern();
                view.updatePatternView(true, LockPatternView.DisplayMode.Correct);
                break;
            case ChoiceTooShort:
            case ConfirmWrong:
                view.updatePatternView(true, LockPatternView.DisplayMode.Wrong);
                view.showPatternError();
                break;
            case NeedToConfirm:
                view.updatePatternView(true, LockPatternView.DisplayMode.Correct);
                view.clearLockPattern();
                break;
            case ChoiceConfirmed:
                view.updatePatternView(false, LockPatternView.DisplayMode.Correct);
                view.showWarning(context.getString(R.string.lock_pattern_confirmed), true);
                view.savePattern();
                break;
        }
    }

    /**
     * chosen is the first accepted drawing, null before one exists, and it is compared only while
     * confirming. In any other stage a drawing is judged by length alone, so even with a chosen
     * pattern a new one of four or more cells replaces it.
     */
    public void handlePattern(List<LockPatternView.Cell> drawn, List<LockPatternView.Cell> chosen, LockStage stage) {
        if (chosen != null && (stage == LockStage.NeedToConfirm || stage == LockStage.ConfirmWrong)) {
            // List.equals compares cells in order, and Cell instances are shared per dot, so
            // (0,0)(0,1)(0,2)(1,2) confirmed as (0,2)(0,1)(0,0)(1,2) lands in ConfirmWrong.
            updateStage(drawn.equals(chosen) ? LockStage.ChoiceConfirmed : LockStage.ConfirmWrong);
        } else if (drawn.size() < MIN_CELLS) {
            updateStage(LockStage.ChoiceTooShort);
        } else {
            // A copy is stored because the drawn list belongs to the caller.
            view.setChosenPattern(new ArrayList<>(drawn));
            updateStage(LockStage.NeedToConfirm);
        }
    }
}
