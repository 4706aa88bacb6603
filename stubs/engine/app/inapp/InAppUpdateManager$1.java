// Stand-in for the maker's ad, billing, push and update engine (not to be had): no ads, never paid.
package engine.app.inapp;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

public class InAppUpdateManager$1 implements InstallStateUpdatedListener {
    public final InAppUpdateManager manager;

    public InAppUpdateManager$1(InAppUpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            manager.appUpdateManager.completeUpdate();
        }
    }
}
