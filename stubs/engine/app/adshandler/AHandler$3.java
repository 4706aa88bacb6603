// Stand-in for the maker's ad, billing, push and update engine (not to be had): no ads, never paid.
package engine.app.adshandler;

import android.app.Activity;
import android.util.Log;

public class AHandler$3 implements Runnable {
    public final AHandler handler;
    public final Activity activity;

    public AHandler$3(AHandler handler, Activity activity) {
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public void run() {
        Log.d("AHandler", "no ads to preload");
    }
}
