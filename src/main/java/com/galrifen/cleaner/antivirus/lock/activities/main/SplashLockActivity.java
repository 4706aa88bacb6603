/*
 * Entry point of the app lock. Without usage access it first shows the permission dialog. It then
 * opens the pattern check if a pattern is saved, or pattern creation followed by the first
 * security question setup. It finishes once it has handed off, or when the user backs out.
 */
package com.galrifen.cleaner.antivirus.lock.activities.main;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.galrifen.cleaner.antivirus.dialog.DialogAskPermission;
import com.galrifen.cleaner.antivirus.lock.activities.lock.GestureCreateLockActivity;
import com.galrifen.cleaner.antivirus.lock.activities.lock.GestureSelfUnlockLockActivity;
import com.galrifen.cleaner.antivirus.lock.activities.setting.SecuritySettingActivity;
import com.galrifen.cleaner.antivirus.lock.utils.LockPatternUtils;
import com.galrifen.cleaner.antivirus.utils.SystemUtil;

import app.lock.splash.listener.SplashUsageAccessListener;

/**
 * Entry of the app lock: usage access first, then a new pattern (and security question) or the pattern check.
 */
public class SplashLockActivity extends AppCompatActivity {
    public static final int REQUEST_USAGE_ACCESS = 1;
    public static final int REQUEST_CREATE_PATTERN = 2;
    /**
     * Set once a request with REQUEST_USAGE_ACCESS has been started, and never cleared. It tells a
     * cancelled dialog apart from one that led into the settings.
     */
    public boolean askedUsageAccess;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the dialog or the started screen is already restored, so the flow is not
        // run a second time.
        if (savedInstanceState != null) {
            return;
        }
        if (SystemUtil.hasUsageAccess(this)) {
            proceed();
        } else {
            DialogAskPermission dialog = DialogAskPermission.newInstance(Settings.ACTION_USAGE_ACCESS_SETTINGS,
                    new SplashUsageAccessListener(this));
            // cancelled without going to the settings: nothing more to show
            dialog.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                // The dialog is destroyed both on cancel and on Allow. This check finishes the
                // activity only when the settings were never requested and the destruction is not
                // a configuration change.
                if (event == Lifecycle.Event.ON_DESTROY && !askedUsageAccess && !isChangingConfigurations()) {
                    finish();
                }
            });
            dialog.show(getSupportFragmentManager(), DialogAskPermission.class.getName());
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Every request passes through here, so the flag is set no matter which code starts the
        // usage access request.
        askedUsageAccess |= requestCode == REQUEST_USAGE_ACCESS;
        super.startActivityForResult(intent, requestCode);
    }

    public void proceed() {
        // A saved pattern means setup is done, so the user goes straight to the pattern check with
        // the main-list source and this screen closes.
        if (new LockPatternUtils(this).savedPatternExists()) {
            startActivity(new Intent(this, GestureSelfUnlockLockActivity.class)
                    .putExtra("lock_from", "lock_from_lock_main_activity"));
            finish();
        } else {
            startActivityForResult(new Intent(this, GestureCreateLockActivity.class), REQUEST_CREATE_PATTERN);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from settings with access granted continues the flow. Still without access, it
        // falls through and finishes.
        if (requestCode == REQUEST_USAGE_ACCESS && SystemUtil.hasUsageAccess(this)) {
            proceed();
            return;
        }
        if (requestCode == REQUEST_CREATE_PATTERN && resultCode == RESULT_OK) {
            // Only a completed pattern creation leads to the first security question setup. A
            // cancelled one simply ends here.
            SecuritySettingActivity.open(this, SecuritySettingActivity.TYPE_OPEN.FIRST_SETUP);
        }
        finish();
    }
}
