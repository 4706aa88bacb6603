// Stand-in for the maker's ad, billing, push and update engine (not to be had): no ads, never paid.
package engine.app.adshandler;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import com.galrifen.cleaner.antivirus.R;

import engine.app.serviceprovider.Utils;

public class PromptHander {
    public void showRateDialog(boolean fromMenu, Activity activity) {
        show(activity, activity.getString(R.string.engine_rate_title), activity.getString(R.string.engine_rate_message),
                R.string.engine_rate_yes, (d, w) -> new Utils().rateApp(activity), true);
    }

    public String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public void showUpdateDialog(Activity activity, String message, boolean force) {
        show(activity, activity.getString(R.string.engine_update_title), message,
                R.string.engine_update_yes, (d, w) -> new Utils().rateApp(activity), !force);
    }

    static void show(Activity activity, String title, String message, int yes,
                     DialogInterface.OnClickListener onYes, boolean cancelable) {
        if (activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(yes, onYes);
        if (cancelable) {
            builder.setNegativeButton(android.R.string.cancel, null);
        }
        builder.show();
    }
}
