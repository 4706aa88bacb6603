/*
 * Adapts the view's listener to the single-method onPatternListener. Each new drawing resets the
 * view to Correct mode, clearing the Wrong colour from the last try, and each finished pattern is
 * forwarded when patternListener is set and dropped otherwise.
 */
package com.galrifen.cleaner.antivirus.lock.widget;

import java.util.List;

/**
 * Passes a finished pattern of the view on to patternListener.
 */
public class LockPatternViewPattern implements LockPatternView.OnPatternListener {
    public final LockPatternView view;
    public onPatternListener patternListener;

    public interface onPatternListener {
        void onPatternDetected(List<LockPatternView.Cell> pattern);
    }

    public LockPatternViewPattern(LockPatternView view) {
        this.view = view;
    }

    @Override
    public void onPatternStart() {
        view.setDisplayMode(LockPatternView.DisplayMode.Correct);
    }

    @Override
    public void onPatternDetected(List<LockPatternView.Cell> pattern) {
        if (patternListener != null) {
            patternListener.onPatternDetected(pattern);
        }
    }
}
