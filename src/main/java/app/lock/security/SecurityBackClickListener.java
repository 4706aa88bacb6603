/*
 * Click listener for the back control of the security settings screen; it runs the activity's own
 * back handling instead of finishing the activity directly.
 */
package app.lock.security;

import android.view.View;

import com.galrifen.cleaner.antivirus.lock.activities.setting.SecuritySettingActivity;

public final class SecurityBackClickListener implements View.OnClickListener {
    public final SecuritySettingActivity activity;

    public SecurityBackClickListener(SecuritySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
