/*
 * Checks a drawn pattern against the saved one and, on a match, acts on where the lock screen was
 * opened from. Opening from the lock main screen starts MainLockActivity, and opening from
 * settings starts LockSettingLockActivity. The finish case clears the package's lock state. The
 * unlock case also sets isSetUnLock on the package's row through LitePal and broadcasts
 * finish_unlock_this_app. A wrong pattern shows the error state and may count toward the attempt
 * limit.
 */
package com.galrifen.cleaner.antivirus.lock.activities.lock;

import android.content.ContentValues;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.galrifen.cleaner.antivirus.lock.activities.main.MainLockActivity;
import com.galrifen.cleaner.antivirus.lock.activities.setting.LockSettingLockActivity;
import com.galrifen.cleaner.antivirus.lock.model.CommLockInfo;
import com.galrifen.cleaner.antivirus.lock.utils.SpUtil;
import com.galrifen.cleaner.antivirus.lock.widget.LockPatternView;
import com.galrifen.cleaner.antivirus.lock.widget.LockPatternViewPattern;

import java.util.List;

import org.litepal.crud.DataSupport;

public class GestureSelfUnlockPatternListener implements LockPatternViewPattern.onPatternListener {
    public final GestureSelfUnlockLockActivity activity;

    public GestureSelfUnlockPatternListener(GestureSelfUnlockLockActivity gestureSelfUnlockLockActivity) {
        this.activity = gestureSelfUnlockLockActivity;
    }

    @Override
    public void onPatternDetected(@NonNull List<LockPatternView.Cell> pattern) {
        if (this.activity.lockPatternUtils.checkPattern(pattern)) {
            this.activity.lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Correct);
            // A source matching none of the four values leaves the screen open, with the pattern
            // shown as correct.
            if (this.activity.fromSource.equals("lock_from_lock_main_activity")) {
                Intent intent = new Intent(this.activity, MainLockActivity.class);
                this.activity.startActivity(intent);
                this.activity.finish();
            } else if (this.activity.fromSource.equals("lock_from_finish")) {
                this.activity.infoManager.updateLockState(this.activity.packageName, false);
                this.activity.finish();
            } else if (this.activity.fromSource.equals("lock_from_setting")) {
                this.activity.startActivity(new Intent(this.activity, LockSettingLockActivity.class));
                this.activity.finish();
            } else if (this.activity.fromSource.equals("lock_from_unlock")) {
                String packageName = this.activity.packageName;
                ContentValues values = new ContentValues();
                values.put("isSetUnLock", Boolean.TRUE);
                // Sets isSetUnLock on every CommLockInfo row whose packageName matches, before the
                // lock state is cleared and the broadcast is sent.
                DataSupport.updateAll(CommLockInfo.class, values, "packageName = ?", packageName);
                this.activity.infoManager.updateLockState(this.activity.packageName, false);
                this.activity.sendBroadcast(new Intent("finish_unlock_this_app"));
                this.activity.finish();
            }
        } else {
            this.activity.lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
            // Patterns shorter than four cells still show the error but are not counted as
            // attempts.
            if (pattern.size() >= 4) {
                this.activity.wrongAttempts = this.activity.wrongAttempts + 1;
            }
            if (this.activity.wrongAttempts >= 3 && SpUtil.getInstance().preferences.getBoolean("AutoRecordPic", false)) {
            }
            // Example: after the third counted failure the counter is 3, so the pattern is cleared
            // after 500 ms; after the fourth it is 4, so no clear is posted and the wrong pattern
            // stays on the grid.
            if (this.activity.wrongAttempts < 4) {
                this.activity.lockPatternView.postDelayed(this.activity.retryRunnable, 500);
            }
        }
    }
}
