/*
 * Performs the actual clean once the cleaning animation stops. Each item is either a package,
 * whose cache is cleared through the hidden freeStorage call, or a file, which is deleted from
 * disk. After the last item the result screen opens and the activity finishes.
 */
package app.junkclean.listeners;

import android.content.IntentSender;
import android.content.pm.PackageManager;

import com.galrifen.cleaner.antivirus.listener.animation.AnimationListener;
import com.galrifen.cleaner.antivirus.model.ChildItem;
import com.galrifen.cleaner.antivirus.screen.junkClean.JunkCleanActivity;
import com.galrifen.cleaner.antivirus.utils.Config;
import com.galrifen.cleaner.antivirus.utils.PreferenceUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Objects;

import app.util.AppHelpers;

public final class CleanAnimationListener implements AnimationListener {
    public final JunkCleanActivity activity;
    public final List items;

    @Override
    public void onStop() {
        JunkCleanActivity activity = this.activity;
        List items = this.items;
        Objects.requireNonNull(activity);
        for (int i = 0; i < items.size(); i++) {
            {
                ChildItem childItem = (ChildItem) items.get(i);
                // Type 1 items are packages; every other type is handled as a file path.
                if (childItem.type == 1) {
                    PackageManager packageManager = activity.getPackageManager();
                    // Hidden PackageManager API, looked up by reflection
                    try {
                        // The arguments are the package name, 0 as the byte count and no
                        // IntentSender. A reflection failure is logged and the loop moves on.
                        activity.getPackageManager().getClass().getMethod("freeStorage", String.class, long.class, IntentSender.class).invoke(packageManager, childItem.packageName, 0L, null);
                        String packageName = childItem.packageName;
                        // Records the clean time in epoch milliseconds under "package clean cache_"
                        // plus the package name, once the call went through.
                        PreferenceUtils.sharedPreferences.edit().putLong(AppHelpers.concatTwo("package clean cache_", packageName), System.currentTimeMillis()).apply();
                    } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                        e.printStackTrace();
                    }
                } else {
                    File file = new File(childItem.path);
                    // The return value is ignored; the exists check that follows decides whether
                    // to try harder.
                    file.delete();
                    if (file.exists()) {
                        try {
                            file.getCanonicalFile().delete();
                            // As a last resort, Context.deleteFile removes a file of that name
                            // from the app's private files directory. An IOException while
                            // resolving the canonical path leaves the file in place.
                            if (file.exists()) {
                                activity.deleteFile(file.getName());
                            }
                        } catch (IOException e) {
                        }
                    }
                }
            }
            // This is checked inside the loop, so the result screen opens right after the final
            // item. With an empty list the loop never runs, so neither the result screen nor
            // finish is reached.
            if (i == items.size() - 1) {
                activity.openResultScreen(Config.FUNCTION.JUNK_FILES);
                activity.finish();
            }
        }
    }

    public CleanAnimationListener(JunkCleanActivity activity, List list) {
        this.activity = activity;
        this.items = list;
    }
}
