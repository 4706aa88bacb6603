/*
 * Exercises app locking. Before each test a row marks package bank as locked and a gesture pattern
 * is saved. One test feeds LockService a foreground event for bank and expects
 * GestureUnlockLockActivity for that package; drawing the saved pattern must record bank in
 * letThrough, so a further foreground check starts nothing. The other test enrols a fingerprint
 * and expects the fingerprint button to show and open FingerprintActivity. A successful scan must
 * then finish that activity and mark the app unlocked in the store.
 */
package com.galrifen.cleaner.antivirus.service;

import static com.galrifen.cleaner.antivirus.lock.utils.LockPatternUtils.stringToPattern;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.*;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.View;

import com.galrifen.cleaner.antivirus.lock.activities.fingerprint.FingerprintActivity;
import com.galrifen.cleaner.antivirus.lock.activities.lock.GestureUnlockLockActivity;
import com.galrifen.cleaner.antivirus.lock.db.CommLockInfoManager;
import com.galrifen.cleaner.antivirus.lock.model.CommLockInfo;
import com.galrifen.cleaner.antivirus.lock.utils.LockPatternUtils;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

@RunWith(RobolectricTestRunner.class)
public class LockServiceTest {
    static final String BANK = "bank";
    final Application app = RuntimeEnvironment.getApplication();
    CommLockInfoManager manager;

    @Before
    public void lockBank() {
        // The manager is kept for the fingerprint test, which reads the unlock flag back through
        // it.
        manager = new CommLockInfoManager(app);
        CommLockInfo info = new CommLockInfo();
        info.packageName = BANK;
        info.isLocked = true;
        info.save();
        // stringToPattern("0125") gives the same cells that the unlock test draws later, so the
        // saved and drawn patterns match.
        new LockPatternUtils(app).saveLockPattern(stringToPattern("0125"));
    }

    @Test
    public void lockedAppGetsTheLockScreenUntilUnlocked() {
        // The event is stamped one millisecond back so it already lies in the past when the
        // service reads usage events.
        shadowOf(app.getSystemService(UsageStatsManager.class)).addEvent(BANK, System.currentTimeMillis() - 1,
                UsageEvents.Event.MOVE_TO_FOREGROUND);
        LockService service = Robolectric.buildService(LockService.class).create().startCommand(0, 1).get();
        // Idling runs work the service posted to the main looper before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent lock = shadowOf(app).getNextStartedActivity();
        assertEquals(GestureUnlockLockActivity.class.getName(), lock.getComponent().getClassName());
        assertEquals(BANK, lock.getStringExtra("lock_package_name"));

        GestureUnlockLockActivity screen = Robolectric.buildActivity(GestureUnlockLockActivity.class, lock).setup().get();
        // Calling onPatternDetected directly skips touch handling and feeds the saved pattern as
        // if it were drawn.
        screen.lockPatternViewPattern.onPatternDetected(stringToPattern("0125"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BANK, service.letThrough);
        // The bank event is still the latest one, so only letThrough keeps this second check from
        // starting another lock screen.
        service.checkForeground();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void enrolledFingerprintUnlocksTheApp() {
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        GestureUnlockLockActivity screen = Robolectric.buildActivity(GestureUnlockLockActivity.class,
                new Intent(app, GestureUnlockLockActivity.class).putExtra("lock_package_name", BANK)).setup().get();
        assertEquals(View.VISIBLE, screen.fingerprintButton.getVisibility());
        screen.fingerprintButton.performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        FingerprintActivity activity = Robolectric.buildActivity(FingerprintActivity.class, intent).setup().get();
        // authenticationSucceeds makes the shadow report success to the authentication that
        // FingerprintActivity started when it was set up.
        fingerprints.authenticationSucceeds();
        assertTrue(activity.isFinishing());
        assertTrue(manager.getInfo(BANK).isSetUnLock);
    }
}
