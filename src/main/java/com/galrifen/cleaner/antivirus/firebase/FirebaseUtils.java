/*
 * Sends a named Firebase Analytics event with no parameters, fetching the analytics instance for
 * the given context on each call.
 */
package com.galrifen.cleaner.antivirus.firebase;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs the app's analytics events.
 */
public class FirebaseUtils {
    public static void logEvent(Context context, String eventName) {
        FirebaseAnalytics.getInstance(context).logEvent(eventName, null);
    }
}
