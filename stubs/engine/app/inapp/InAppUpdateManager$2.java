// Stand-in for the maker's ad, billing, push and update engine (not to be had): no ads, never paid.
package engine.app.inapp;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/** The update check failed: the launch flow carries on. */
public class InAppUpdateManager$2 implements OnFailureListener {
    public final InAppUpdateManager manager;
    public final Activity activity;

    public InAppUpdateManager$2(InAppUpdateManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        Log.d("InAppUpdateManager", "update check failed: " + e.getMessage());
        manager.flowDone();
    }
}
