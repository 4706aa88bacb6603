// Stand-in for the maker's ad, billing, push and update engine (not to be had): no ads, never paid.
package engine.app.socket;

import android.content.Context;

public class EngineApiController {
    public final RequestHandler requestHandler = new RequestHandler();
    public final ResponseCallback responseCallback;
    public final String apiUrl = "";
    public final int type;

    public EngineApiController(Context context, ResponseCallback responseCallback, int type) {
        this.responseCallback = responseCallback;
        this.type = type;
    }

    public boolean canSendRequest() {
        return false;
    }
}
