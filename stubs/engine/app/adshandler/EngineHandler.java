// Stand-in for the maker's ad, billing, push and update engine (not to be had): no ads, never paid.
package engine.app.adshandler;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

import engine.app.fcm.GCMPreferences;

/** No anonymous classes here: EngineHandler$3/$6/$7/$8 are separate top-level classes. */
public class EngineHandler {
    public Context context;
    public GCMPreferences preferences;
    public String appVersionTopic;
    public ArrayList<String> topics;
    public ArrayList<String> topicResults;

    public EngineHandler(Context context) {
        this.context = context;
        this.preferences = new GCMPreferences(context);
    }

    public void registerTopics(ArrayList<String> topics) {
        Log.d("EngineHandler", "no server: topics not registered " + topics);
    }

    void saveVersionTopic(String topic) {
        preferences.editor.putString(GCMPreferences.KEY_VERSION_TOPIC, topic).commit();
    }
}
