/*
 * Relays Android fingerprint authentication results to a Callback: an error passes its message
 * string, a rejected finger calls onFailed, and a match calls onAuthenticated. Every override
 * calls the callback without a null check, so the callback field must be set before authentication
 * starts.
 */
package com.galrifen.cleaner.antivirus.lock.activities.fingerprint;

import android.hardware.fingerprint.FingerprintManager;

import androidx.annotation.RequiresApi;

@RequiresApi
public class FingerprintHandler extends FingerprintManager.AuthenticationCallback {

    /**
     * Receives the result.
     */
    public interface Callback {
        void onAuthenticated();

        void onFailed();

        void onError(CharSequence message);
    }

    public Callback callback;

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        callback.onError(errString);
    }

    @Override
    public void onAuthenticationFailed() {
        callback.onFailed();
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        callback.onAuthenticated();
    }
}
