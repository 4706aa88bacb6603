/*
 * Click listener that forwards any click on its view to the lock activity's onBackPressed, so the
 * view takes the same path as the back key.
 */
package app.lock.base;

import android.view.View;

import com.galrifen.cleaner.antivirus.lock.base.BaseLockActivity;

public final class BaseBackClickListener implements View.OnClickListener {
    public final BaseLockActivity activity;

    public BaseBackClickListener(BaseLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
