package com.galrifen.cleaner.antivirus.lock.model;

import com.galrifen.cleaner.antivirus.R;

/**
 * Stages of drawing a new pattern, each with its tip.
 */
public enum LockStage {
    Introduction(R.string.lock_recording_intro),
    ChoiceTooShort(R.string.lock_recording_too_short),
    NeedToConfirm(R.string.lock_need_to_confirm),
    ConfirmWrong(R.string.lock_need_to_confirm_wrong),
    ChoiceConfirmed(R.string.lock_pattern_confirmed);

    public final int tipRes;

    LockStage(int tipRes) {
        this.tipRes = tipRes;
    }
}
