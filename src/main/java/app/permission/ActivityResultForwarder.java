/*
 * Passes an Activity Result API callback on to the callback stored on a BetterActivityResult,
 * reading that field when the result arrives rather than when the forwarder is built.
 */
package app.permission;

import androidx.activity.result.ActivityResultCallback;

import com.galrifen.cleaner.antivirus.screen.BetterActivityResult;

public final class ActivityResultForwarder implements ActivityResultCallback {
    public final BetterActivityResult result;

    @Override
    public final void onActivityResult(Object value) {
        BetterActivityResult.OnActivityResult onActivityResult = result.callback;
        // With no callback set, the result is dropped silently.
        if (onActivityResult != null) {
            onActivityResult.onResult(value);
        }
    }

    public ActivityResultForwarder(BetterActivityResult result) {
        this.result = result;
    }
}
