/*
 * After an activity result comes back, tells the wrapped CallBackListener whether all-files access
 * is now granted.
 */
package app.permission;

import android.os.Environment;

import com.galrifen.cleaner.antivirus.screen.BetterActivityResult;
import com.galrifen.cleaner.antivirus.screen.CallBackListener;

public final class ExternalStorageResultReporter implements BetterActivityResult.OnActivityResult {
    public final CallBackListener callback;

    public ExternalStorageResultReporter(CallBackListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(Object obj) {
        // obj is not read. Environment.isExternalStorageManager(), available from API 30, is
        // queried after the return, and its answer is passed on as TRUE or FALSE.
        if (Environment.isExternalStorageManager()) {
            callback.onResult(Boolean.TRUE);
        } else {
            callback.onResult(Boolean.FALSE);
        }
    }
}
