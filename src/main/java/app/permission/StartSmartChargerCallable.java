/*
 * Deferred action that opens the smart charger screen from a BaseActivity and then asks that
 * activity to show an ad; call() always returns null.
 */
package app.permission;

import android.content.Intent;

import com.galrifen.cleaner.antivirus.screen.BaseActivity;
import com.galrifen.cleaner.antivirus.screen.smartCharger.SmartChargerActivity;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class StartSmartChargerCallable implements Callable {
    public final BaseActivity activity;

    @Override
    public final Object call() {
        Objects.requireNonNull(activity);
        Intent intent = new Intent(activity, SmartChargerActivity.class);
        activity.startActivity(intent);
        // The ad is requested only after the launch intent has been sent.
        activity.showAd();
        return null;
    }

    public StartSmartChargerCallable(BaseActivity activity) {
        this.activity = activity;
    }
}
