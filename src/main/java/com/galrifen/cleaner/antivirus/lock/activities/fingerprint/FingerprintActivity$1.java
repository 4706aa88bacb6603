package com.galrifen.cleaner.antivirus.lock.activities.fingerprint;

/**
 * Implements the Callback interface, which declares no methods, so it adds no behaviour.
 */
public class FingerprintActivity$1 implements FingerprintHandler.Callback {
}
