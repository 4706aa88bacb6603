/*
 * Picks the first screen. When the privacy flag is stored, a progress view shows and
 * SplashNextRunnable runs after 1.5 s; otherwise the accept button waits. Acceptance ends in
 * onPrivacyAccepted, which stores the flag and calls openLaunchScreen. A result from
 * billingLauncher, whatever its code, counts as acceptance. onDestroy clears the handler so the
 * delayed step cannot run after the activity is gone.
 */
package com.galrifen.cleaner.antivirus.screen.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.engine.TransLaunchFullAdsActivity;
import com.galrifen.cleaner.antivirus.screen.BaseActivity;
import com.galrifen.cleaner.antivirus.utils.PreferenceUtils;

import app.splash.PrivacyAcceptClickListener;
import app.splash.SplashNextRunnable;

/**
 * Launcher: a first-time user accepts the privacy terms (then sees the billing page); then the
 * launch screen opens.
 */
public class SplashActivity extends BaseActivity {
    public static final String KEY_PRIVACY_ACCEPTED = "privacy accepted";
    public CheckBox cbPrivacy;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Registered as a field initializer because launchers must be registered before the activity
     * is started. The callback ignores the result code, so cancelling also goes on.
     */
    public final ActivityResultLauncher<Intent> billingLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onPrivacyAccepted());

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        cbPrivacy = findViewById(R.id.cb_privacy);
        View privacy = findViewById(R.id.ll_privacy);
        if (PreferenceUtils.sharedPreferences.getBoolean(KEY_PRIVACY_ACCEPTED, false)) {
            privacy.setVisibility(View.GONE);
            findViewById(R.id.prg_splash).setVisibility(View.VISIBLE);
            handler.postDelayed(new SplashNextRunnable(this), 1500);
        } else {
            findViewById(R.id.tv_accept).setOnClickListener(new PrivacyAcceptClickListener(this));
        }
    }

    /** The terms are accepted (and the billing page, if shown, closed): go on. */
    public void onPrivacyAccepted() {
        PreferenceUtils.sharedPreferences.edit().putBoolean(KEY_PRIVACY_ACCEPTED, true).apply();
        openLaunchScreen();
    }

    /** Opens the launch screen and leaves the splash. */
    public void openLaunchScreen() {
        // After a first call has run finish(), isFinishing is true, so a later call starts
        // nothing.
        if (isFinishing()) {
            return;
        }
        Intent intent = new Intent(this, TransLaunchFullAdsActivity.class);
        intent.putExtra("full_ads_type", "Launch");
        startActivity(intent);
        finish();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
