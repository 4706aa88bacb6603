// Stand-in for the maker's ad, billing, push and update engine (not to be had): no ads, never paid.
package engine.app.adshandler;

import android.util.Log;

import engine.app.socket.ResponseCallback;

public class EngineHandler$3 implements ResponseCallback {
    public final EngineHandler handler;

    public EngineHandler$3(EngineHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResponse(Object response, int responseType) {
        Log.d("EngineHandler", "response " + responseType);
    }

    @Override
    public void onError(String message, int responseType) {
        Log.d("EngineHandler", "error " + message);
    }
}
