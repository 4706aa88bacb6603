// Stand-in for the maker's ad, billing, push and update engine (not to be had): no ads, never paid.
package engine.app.server.v2;

import android.content.Context;
import android.content.SharedPreferences;

public class DataHubConstant {
    public static int APP_LAUNCH_COUNT;
    private static Context countedApp;

    /** Loads the launch count; the first call for an application start counts that start. */
    public DataHubConstant(Context context) {
        Context app = context.getApplicationContext();
        SharedPreferences prefs = app.getSharedPreferences("engine_data_hub", Context.MODE_PRIVATE);
        APP_LAUNCH_COUNT = prefs.getInt("app_launch_count", 0);
        if (countedApp != app) {
            countedApp = app;
            APP_LAUNCH_COUNT++;
            prefs.edit().putInt("app_launch_count", APP_LAUNCH_COUNT).apply();
        }
    }
}
