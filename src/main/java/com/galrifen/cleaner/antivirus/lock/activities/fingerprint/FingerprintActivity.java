package com.galrifen.cleaner.antivirus.lock.activities.fingerprint;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.RequiresApi;

import com.galrifen.cleaner.antivirus.R;

@RequiresApi
public class FingerprintActivity extends Activity {

	public FingerprintHandler fingerprintHandler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lock_gesture_unlock);
		// A tap outside the window does not finish this activity, so the lock screen cannot be
		// dismissed that way.
		setFinishOnTouchOutside(false);
		getIntent().getStringExtra("app");
		fingerprintHandler = new FingerprintHandler();
		// creation always ends with a NullPointerException here
		throw null;
	}
}
