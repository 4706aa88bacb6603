// Stand-in for LitePal's org.litepal.LitePal (not served): keeps the context the DataSupport stand-in opens its database with.
package org.litepal;

import android.content.Context;

public class LitePal {
    public static Context context;

    public static void initialize(Context context) {
        LitePal.context = context.getApplicationContext();
    }
}
