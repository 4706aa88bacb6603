/*
 * Wraps the hide-notification step as a Callable. Calling it builds a HideNotificationCallable for
 * the same activity and passes it to the activity's runCallable.
 */
package app.gamebooster.listeners;

import com.galrifen.cleaner.antivirus.screen.gameBooster.GameBoosterActivity;

import java.util.concurrent.Callable;

/**
 * Hands a HideNotificationCallable to the activity's runCallable. Returns null itself.
 */
public final class ApplyNotificationCallable implements Callable {
    public final GameBoosterActivity activity;

    @Override
    public Object call() throws Exception {
        GameBoosterActivity activity = this.activity;
        // This call does not itself tick the checkbox or store the preference. Both happen only
        // inside HideNotificationCallable.call().
        activity.runCallable(new HideNotificationCallable(activity));
        return null;
    }

    public ApplyNotificationCallable(GameBoosterActivity activity) {
        this.activity = activity;
    }
}
