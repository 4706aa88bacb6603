/*
 * The pattern screen placed over a locked app. It builds on the self-unlock screen, adding the
 * app's icon and label, a fingerprint button shown only with enrolled fingers, and a menu for a
 * forgotten pattern. Back leads to the home screen, and a new intent restarts the screen for the
 * requested package.
 */
package com.galrifen.cleaner.antivirus.lock.activities.lock;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.lock.activities.fingerprint.FingerprintActivity;

import app.lock.menu.GestureUnlockForgotPassListener;

/**
 * The lock screen the LockService puts over a locked app ("lock_package_name", lock_from_unlock).
 */
public class GestureUnlockLockActivity extends GestureSelfUnlockLockActivity implements View.OnClickListener {
    /**
     * Request code for FingerprintActivity, checked in onActivityResult.
     */
    public static final int REQUEST_FINGERPRINT = 4;
    public View fingerprintButton;

    @Override
    public void initData() {
        super.initData();
        // Without a lock_from extra, the source defaults to lock_from_unlock. With that source, a
        // correct pattern also marks the app set-unlocked and broadcasts the finish.
        if (fromSource == null) {
            fromSource = "lock_from_unlock";
        }
        moreButton.setOnClickListener(this);
        PackageManager pm = getPackageManager();
        try {
            ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);
            ((ImageView) findViewById(R.id.lock_app_icon)).setImageDrawable(ai.loadIcon(pm));
            ((TextView) findViewById(R.id.lock_app_name)).setText(ai.loadLabel(pm));
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            // the app is gone: the plain lock screen still works
        }
        fingerprintButton = findViewById(R.id.btn_fingerprint);
        // The button is hidden when there is no fingerprint reader or no enrolled finger. onClick
        // tells the two buttons apart by identity.
        fingerprintButton.setVisibility(hasFingerprint() ? View.VISIBLE : View.GONE);
        fingerprintButton.setOnClickListener(this);
    }

    public boolean hasFingerprint() {
        // The FingerprintManager used here exists only from API 23, so older devices never show
        // the button.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        FingerprintManager fm = getSystemService(FingerprintManager.class);
        return fm != null && fm.isHardwareDetected() && fm.hasEnrolledFingerprints();
    }

    @Override
    public void onClick(View v) {
        if (v == fingerprintButton) {
            // The locked package goes along as "app". A successful match finishes that activity
            // with RESULT_OK.
            startActivityForResult(new Intent(this, FingerprintActivity.class).putExtra("app", packageName),
                    REQUEST_FINGERPRINT);
        } else {
            PopupMenu menu = new PopupMenu(this, moreButton);
            menu.getMenuInflater().inflate(R.menu.unlock_menu, menu.getMenu());
            // Any click other than the fingerprint button comes from the more button and opens the
            // forgot-pattern menu.
            menu.setOnMenuItemClickListener(new GestureUnlockForgotPassListener(this));
            menu.show();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // the service asks again, maybe for another app
        super.onNewIntent(intent);
        setIntent(intent);
        // Reset the failure count and the drawn cells before rebinding for the new package.
        // Otherwise an earlier app's wrong attempts would carry over.
        wrongAttempts = 0;
        lockPatternView.clearPattern();
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A failed or cancelled fingerprint leaves the pattern screen open.
        if (requestCode == REQUEST_FINGERPRINT && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // leaving the lock screen goes home, never into the locked app
        startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // The lock screen closes only after home has been started, so the locked app below is
        // never shown.
        finish();
    }
}
