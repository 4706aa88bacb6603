// Stand-in for the maker's ad, billing, push and update engine (not to be had): no ads, never paid.
package engine.app.adshandler;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** One topic subscribed; once all are, the flag and the version topic are stored. */
public class EngineHandler$6 implements OnCompleteListener<Void> {
    public final EngineHandler handler;
    public final String topic;

    public EngineHandler$6(EngineHandler handler, String topic) {
        this.handler = handler;
        this.topic = topic;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (!task.isSuccessful()) {
            return;
        }
        handler.topicResults.add(topic);
        if (handler.topicResults.size() == handler.topics.size()) {
            handler.preferences.editor.putBoolean("allsubscribeTopic", true);
            handler.saveVersionTopic(handler.appVersionTopic);
            handler.registerTopics(handler.topics);
        }
    }
}
