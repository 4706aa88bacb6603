/*
 * Runs fingerprint authentication for the app named in the "app" extra. onCreate wires a
 * FingerprintHandler to a FingerprintUnlockCallback and starts authentication with a
 * CancellationSignal. It finishes at once when the extra is missing, no fingerprint manager is
 * available, no hardware is detected or no fingerprint is enrolled. onDestroy cancels the signal
 * so scanning stops when the screen goes away.
 */
package com.galrifen.cleaner.antivirus.lock.activities.fingerprint;

import android.app.Activity;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;

import androidx.annotation.RequiresApi;

import com.galrifen.cleaner.antivirus.R;

@RequiresApi
public class FingerprintActivity extends Activity {

	public FingerprintHandler fingerprintHandler;
	public CancellationSignal cancellationSignal;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lock_gesture_unlock);
		setFinishOnTouchOutside(false);
		String app = getIntent().getStringExtra("app");
		fingerprintHandler = new FingerprintHandler();
		fingerprintHandler.callback = new FingerprintUnlockCallback(this, app);
		FingerprintManager manager = getSystemService(FingerprintManager.class);
		if (app == null || manager == null || !manager.isHardwareDetected() || !manager.hasEnrolledFingerprints()) {
			finish();
			return;
		}
		cancellationSignal = new CancellationSignal();
		manager.authenticate(null, cancellationSignal, 0, fingerprintHandler, null);
	}

	@Override
	protected void onDestroy() {
		if (cancellationSignal != null) {
			cancellationSignal.cancel();
		}
		super.onDestroy();
	}
}
