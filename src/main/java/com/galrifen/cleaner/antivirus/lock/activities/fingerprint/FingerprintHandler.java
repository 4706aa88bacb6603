package com.galrifen.cleaner.antivirus.lock.activities.fingerprint;

import android.hardware.fingerprint.FingerprintManager;

import androidx.annotation.RequiresApi;

/**
 * Receives fingerprint authentication results from the platform FingerprintManager.
 */
@RequiresApi
public class FingerprintHandler extends FingerprintManager.AuthenticationCallback {

    /**
     * Marker interface with no methods.
     */
    public interface Callback {

    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
    }

    @Override
    public void onAuthenticationFailed() {
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
    }
}
