// Stand-in for the AppLovin SDK's internal logger (not served); plain, logs to Logcat.
package com.applovin.impl.sdk;

import android.util.Log;

public class v {
    public void b(String tag, String message) {
        Log.i(tag, message);
    }
}
