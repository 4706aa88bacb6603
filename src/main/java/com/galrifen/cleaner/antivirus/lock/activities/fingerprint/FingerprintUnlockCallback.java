/*
 * Fingerprint result handler for the screen that unlocks the package in app. A match lifts the
 * lock and finishes with RESULT_OK, a mismatch only shows a toast so the user can try again, and
 * an error closes the screen.
 */
package com.galrifen.cleaner.antivirus.lock.activities.fingerprint;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.lock.db.CommLockInfoManager;

/**
 * A recognised finger lets the app in "app" through, as the right pattern does.
 */
public class FingerprintUnlockCallback implements FingerprintHandler.Callback {
    public final FingerprintActivity activity;
    public final String app;

    public FingerprintUnlockCallback(FingerprintActivity activity, String app) {
        this.activity = activity;
        this.app = app;
    }

    @Override
    public void onAuthenticated() {
        // Same steps as a correct pattern: lift the lock state for this package and broadcast
        // finish_unlock_this_app.
        new CommLockInfoManager(activity).updateLockState(app, false);
        activity.sendBroadcast(new Intent("finish_unlock_this_app"));
        // GestureUnlockLockActivity waits for this RESULT_OK to close the pattern screen as well.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onFailed() {
        Toast.makeText(activity, R.string.fingerprint_not_recognized, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(CharSequence message) {
        if (!activity.isFinishing()) { // not the cancel of a closed screen
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }
}
