// Stand-in for the maker's ad, billing, push and update engine (not to be had): no ads, never paid.
package engine.app.adshandler;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class EngineHandler$8 implements OnCompleteListener<Void> {
    public final EngineHandler handler;
    public final String newVersionTopic;

    public EngineHandler$8(EngineHandler handler, String newVersionTopic) {
        this.handler = handler;
        this.newVersionTopic = newVersionTopic;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            handler.saveVersionTopic(newVersionTopic);
        }
    }
}
