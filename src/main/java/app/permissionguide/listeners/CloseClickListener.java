package app.permissionguide.listeners;

import android.view.View;

import com.galrifen.cleaner.antivirus.screen.permissionGuide.PermissionGuideActivity;

/**
 * Same as FinishClickListener: any click finishes PermissionGuideActivity and ignores the view.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final PermissionGuideActivity activity;

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }

    public CloseClickListener(PermissionGuideActivity activity) {
        this.activity = activity;
    }
}
