// Stand-in for the maker's ad, billing, push and update engine (not to be had): no ads, never paid.
package engine.app.inapp;

import android.app.Activity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

/** An available update starts the immediate flow (result 530); otherwise the launch flow carries on. */
public class InAppUpdateManager$3 implements OnSuccessListener<AppUpdateInfo> {
    public final InAppUpdateManager manager;
    public final Activity activity;

    public InAppUpdateManager$3(InAppUpdateManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) && manager.startUpdate(info)) {
            return;
        }
        manager.flowDone();
    }
}
