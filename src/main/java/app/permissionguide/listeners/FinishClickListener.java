/*
 * Click handler that closes the permission guide screen by finishing the activity it was built
 * with.
 */
package app.permissionguide.listeners;

import android.view.View;

import com.galrifen.cleaner.antivirus.screen.permissionGuide.PermissionGuideActivity;

/**
 * Any click finishes PermissionGuideActivity. The clicked view is not used.
 */
public final class FinishClickListener implements View.OnClickListener {
    /**
     * The listener holds this activity for as long as the listener itself is kept.
     */
    public final PermissionGuideActivity activity;

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }

    public FinishClickListener(PermissionGuideActivity activity) {
        this.activity = activity;
    }
}
