/*
 * Asks the activity for all-files access and hands it a JunkCleanOpenCallback built on the same
 * activity; it returns null.
 */
package app.permission;

import com.galrifen.cleaner.antivirus.screen.BaseActivity;

import java.util.concurrent.Callable;

public final class StoragePermissionCallable implements Callable {
    public final BaseActivity activity;

    public StoragePermissionCallable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object call() {
        BaseActivity activity = this.activity;
        activity.requestAllFilesAccess(new JunkCleanOpenCallback(activity));
        return null;
    }
}
