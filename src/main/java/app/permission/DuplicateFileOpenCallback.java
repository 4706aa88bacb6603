/*
 * Receives a permission result and opens the duplicate-file remover's MainActivity only when the
 * result is true.
 */
package app.permission;

import com.galrifen.cleaner.antivirus.screen.BaseActivity;
import com.galrifen.cleaner.antivirus.screen.CallBackListener;
import com.quantum4u.duplicatefileremover.MainActivity;

import app.util.AppHelpers;

public final class DuplicateFileOpenCallback implements CallBackListener {
    public final BaseActivity activity;

    public DuplicateFileOpenCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        BaseActivity activity = this.activity;
        // result must be a non-null Boolean, because null fails when unboxed. False leaves the
        // user on the current screen.
        Boolean granted = (Boolean) result;
        if (granted) {
            AppHelpers.startActivityOfClass(activity, MainActivity.class);
        }
    }
}
