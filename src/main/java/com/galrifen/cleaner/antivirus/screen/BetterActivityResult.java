/*
 * Wraps one activity-result launcher together with a replaceable callback. One registration can
 * then serve launches that need different result handling, because the callback is swapped before
 * each launch.
 */
package com.galrifen.cleaner.antivirus.screen;

import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.permission.ActivityResultForwarder;

public class BetterActivityResult<Input, Result> {
    @Nullable
    public OnActivityResult<Result> callback;
    public final ActivityResultLauncher<Input> launcher;

    public BetterActivityResult(@NonNull ActivityResultCaller caller, @NonNull ActivityResultContract<Input, Result> contract, @Nullable OnActivityResult<Result> callback) {
        this.callback = callback;

        // The forwarder receives this wrapper, not the callback, so a callback assigned after
        // construction can still be read when the result arrives.
        launcher = caller.registerForActivityResult(contract, new ActivityResultForwarder(this));
    }

    public interface OnActivityResult<O> {
        /**
         * Called after an activity result.
         */
        void onResult(O result);
    }

}
