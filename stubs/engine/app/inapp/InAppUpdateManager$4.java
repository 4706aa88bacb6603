// Stand-in for the maker's ad, billing, push and update engine (not to be had): no ads, never paid.
package engine.app.inapp;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

/** On resume: an update already under way is resumed, a downloaded one installed. */
public class InAppUpdateManager$4 implements OnSuccessListener<AppUpdateInfo> {
    public final InAppUpdateManager manager;

    public InAppUpdateManager$4(InAppUpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            manager.startUpdate(info);
        } else if (info.installStatus() == InstallStatus.DOWNLOADED) {
            manager.appUpdateManager.completeUpdate();
        }
    }
}
