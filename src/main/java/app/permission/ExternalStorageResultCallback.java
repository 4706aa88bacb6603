/*
 * Turns the return from an activity result into a Boolean for a CallBackListener: true when the
 * app now has all-files access.
 */
package app.permission;

import android.os.Environment;

import com.galrifen.cleaner.antivirus.screen.BetterActivityResult;
import com.galrifen.cleaner.antivirus.screen.CallBackListener;

public final class ExternalStorageResultCallback implements BetterActivityResult.OnActivityResult {
    public final CallBackListener callback;

    public ExternalStorageResultCallback(CallBackListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(Object obj) {
        // The activity's result object is not used; only the live Environment check decides, so
        // backing out of settings still reports the actual state.
        if (Environment.isExternalStorageManager()) {
            callback.onResult(Boolean.TRUE);
        } else {
            callback.onResult(Boolean.FALSE);
        }
    }
}
