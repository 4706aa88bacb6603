/*
 * Handles a Boolean result from a CallBackListener caller: when it is true, it starts
 * JunkCleanActivity from the stored activity and then calls that activity's showAd; false does
 * nothing.
 */
package app.permission;

import android.content.Intent;

import com.galrifen.cleaner.antivirus.screen.BaseActivity;
import com.galrifen.cleaner.antivirus.screen.CallBackListener;
import com.galrifen.cleaner.antivirus.screen.junkClean.JunkCleanActivity;

public final class JunkCleanOpenCallback implements CallBackListener {
    public final BaseActivity activity;

    public JunkCleanOpenCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        BaseActivity activity = this.activity;
        // Callers must pass a Boolean; any other type throws ClassCastException here.
        Boolean granted = (Boolean) result;
        if (granted) {
            activity.startActivity(new Intent(activity, JunkCleanActivity.class));
            activity.showAd();
        }
    }
}
