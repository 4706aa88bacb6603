package app.zalmenia.listeners;

import com.galrifen.cleaner.antivirus.screen.zalmenia.ZalmeNiaActivity;

import java.util.concurrent.Callable;

/**
 * Hands a HideNotificationCallable to the activity's runCallable. Returns null itself.
 */
public final class ApplyNotificationCallable implements Callable {
    public final ZalmeNiaActivity activity;

    @Override
    public Object call() throws Exception {
        ZalmeNiaActivity activity = this.activity;
        activity.runCallable(new HideNotificationCallable(activity));
        return null;
    }

    public ApplyNotificationCallable(ZalmeNiaActivity activity) {
        this.activity = activity;
    }
}
