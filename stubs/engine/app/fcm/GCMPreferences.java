// Stand-in for the maker's ad, billing, push and update engine (not to be had): no ads, never paid.
package engine.app.fcm;

import android.content.Context;
import android.content.SharedPreferences;

public class GCMPreferences {
    public static final String KEY_VERSION_TOPIC = "key_version_topic";
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;

    public GCMPreferences(Context context) {
        sharedPreferences = context.getSharedPreferences("engine_gcm", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public String getVersionTopic() {
        return sharedPreferences.getString(KEY_VERSION_TOPIC, "");
    }
}
