// Stand-in for the maker's ad, billing, push and update engine (not to be had): no ads, never paid.
package engine.app.serviceprovider;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.galrifen.cleaner.antivirus.R;

public class Utils {
    public void sendFeedback(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.engine_feedback_subject, activity.getString(R.string.app_name)));
        start(activity, intent);
    }

    public void openMoreApps(Activity activity) {
        start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + Uri.encode(activity.getString(R.string.app_name)))));
    }

    public void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.engine_share_text,
                "https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        start(activity, intent);
    }

    public void rateApp(Activity activity) {
        start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    private static void start(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            android.widget.Toast.makeText(activity, R.string.engine_no_app, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Null or non-numeric text such as "12a" gives 0 instead of an exception, because any
     * RuntimeException from trim or parseInt is caught.
     */
    public static int getIntValue(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
