/*
 * Click listener that closes the given lock activity with finish(), without going through its
 * back-press handling.
 */
package app.lock.base;

import android.view.View;

import com.galrifen.cleaner.antivirus.lock.base.BaseLockActivity;

public final class FinishClickListener implements View.OnClickListener {
    public final BaseLockActivity activity;

    public FinishClickListener(BaseLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
