// Stand-in for the ironSource SDK's IronLog (not served); plain, logs to Logcat.
package com.ironsource.mediationsdk.logger;

import android.util.Log;

public class IronLog {
    public void verbose(String message) {
        Log.v("IronLog", message);
    }
}
