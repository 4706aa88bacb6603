/*
 * Ticks the game booster's hide-notification checkbox and stores true under the "hide
 * notification" preference when called.
 */
package app.gamebooster.listeners;

import com.galrifen.cleaner.antivirus.screen.gameBooster.GameBoosterActivity;
import com.galrifen.cleaner.antivirus.utils.PreferenceUtils;

import java.util.concurrent.Callable;

import app.util.AppHelpers;

public final class HideNotificationCallable implements Callable {
    public final GameBoosterActivity activity;

    @Override
    public Object call() {
        this.activity.cbHideNotification.setChecked(true);
        AppHelpers.putBooleanPreference(PreferenceUtils.sharedPreferences, "hide notification", true);
        // The callable is used only for these two side effects, and its result is always null.
        return null;
    }

    public HideNotificationCallable(GameBoosterActivity activity) {
        this.activity = activity;
    }
}
