// Stand-in for the maker's ad, billing, push and update engine (not to be had): no ads, never paid.
package engine.app.adshandler;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class EngineHandler$7 implements OnCompleteListener<Void> {
    public final EngineHandler handler;
    public final String oldVersionTopic;

    public EngineHandler$7(EngineHandler handler, String oldVersionTopic) {
        this.handler = handler;
        this.oldVersionTopic = oldVersionTopic;
    }

    @Override
    public void onComplete(Task<Void> task) {
        Log.d("EngineHandler", "unsubscribed " + oldVersionTopic + " " + task.isSuccessful());
    }
}
