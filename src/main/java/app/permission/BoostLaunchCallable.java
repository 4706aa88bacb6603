/*
 * Opens PhoneBoostActivity for the given function when PreferenceUtils reports that the function's
 * permissions are held, passing the function as an extra and then showing an ad. Otherwise it asks
 * the activity to request those permissions. It returns null either way.
 */
package app.permission;

import android.content.Intent;

import com.galrifen.cleaner.antivirus.screen.BaseActivity;
import com.galrifen.cleaner.antivirus.screen.phoneboost.PhoneBoostActivity;
import com.galrifen.cleaner.antivirus.utils.Config;
import com.galrifen.cleaner.antivirus.utils.PreferenceUtils;

import java.util.concurrent.Callable;

public final class BoostLaunchCallable implements Callable {
    public final BaseActivity activity;
    public final Config.FUNCTION function;

    public BoostLaunchCallable(BaseActivity activity, Config.FUNCTION function) {
        this.activity = activity;
        this.function = function;
    }

    @Override
    public final Object call() {
        BaseActivity activity = this.activity;
        Config.FUNCTION function = this.function;
        if (PreferenceUtils.hasPermissions(function)) {
            Intent intent = new Intent(activity, PhoneBoostActivity.class);
            // Enums are Serializable, so the function travels through putExtra's Serializable
            // overload under this key.
            intent.putExtra("data open boost screen", function);
            activity.startActivity(intent);
            // The ad is shown from the calling activity, after the new screen has been started.
            activity.showAd();
        } else {
            activity.requestFunctionPermissions(function);
        }
        return null;
    }
}
