/*
 * Runs once the boost delay ends: it hides the boost overlay, stops the rocket spin, then opens
 * the chosen package's launcher activity.
 */
package app.gamebooster.listeners;

import android.view.View;
import android.widget.Toast;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.screen.gameBooster.GameBoosterActivity;

public final class LaunchAppRunnable implements Runnable{
    public final GameBoosterActivity activity;
    public final String packageName;

    @Override
    public void run() {
        GameBoosterActivity activity = this.activity;
        String packageName = this.packageName;
        activity.llAnimationBoost.setVisibility(View.GONE);
        activity.imRocketBoost.clearAnimation();
        try {
            // If the package is gone or has no launch entry, the lookup returns null; any
            // exception from starting it shows the app_not_exist toast instead.
            activity.startActivity(activity.getPackageManager().getLaunchIntentForPackage(packageName));
        } catch (Exception e) {
            Toast.makeText(activity, activity.getString(R.string.app_not_exist), Toast.LENGTH_LONG).show();
        }
    }

    public LaunchAppRunnable(GameBoosterActivity activity, String packageName) {
        this.activity = activity;
        this.packageName = packageName;
    }
}
