// Stand-in for the maker's ad, billing, push and update engine (not to be had): no ads, never paid.
package engine.app.inapp;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;

import engine.app.listener.InAppUpdateListener;

/** Play in-app update; no anonymous classes here: InAppUpdateManager$1..$4 are separate top-level classes. */
public class InAppUpdateManager {
    public static final int REQUEST_CODE = 530;
    public final Activity activity;
    public AppUpdateManager appUpdateManager;
    public InstallStateUpdatedListener updateListener;

    public InAppUpdateManager(Activity activity) {
        this.activity = activity;
    }

    boolean startUpdate(AppUpdateInfo info) {
        try {
            appUpdateManager.registerListener(updateListener);
            return appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, REQUEST_CODE);
        } catch (IntentSender.SendIntentException | RuntimeException e) {
            cancelUpdate();
            return false;
        }
    }

    void flowDone() {
        if (activity instanceof InAppUpdateListener) {
            ((InAppUpdateListener) activity).onUpdateFlowDone();
        }
    }

    public void cancelUpdate() {
        if (appUpdateManager != null && updateListener != null) {
            appUpdateManager.unregisterListener(updateListener);
        }
    }
}
