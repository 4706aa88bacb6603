/*
 * Receives a permission result and opens AntivirusActivity only when the result is true.
 */
package app.permission;

import com.galrifen.cleaner.antivirus.screen.BaseActivity;
import com.galrifen.cleaner.antivirus.screen.CallBackListener;
import com.galrifen.cleaner.antivirus.screen.antivirus.AntivirusActivity;

import app.util.AppHelpers;

public final class AntivirusOpenCallback implements CallBackListener {
    public final BaseActivity activity;

    public AntivirusOpenCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        BaseActivity activity = this.activity;
        // The result must be a Boolean. Any other type throws ClassCastException, and null throws
        // NullPointerException when unboxed in the if. False does nothing.
        Boolean granted = (Boolean) result;
        if (granted) {
            AppHelpers.startActivityOfClass(activity, AntivirusActivity.class);
        }
    }
}
