// Stand-in for the maker's ad, billing, push and update engine (not to be had): no ads, never paid.
package engine.app.socket;

import android.util.Log;

import engine.app.rest.request.DataRequest;

public class RequestHandler {
    public String gcmId;

    public void sendRequest(String apiUrl, DataRequest request, ResponseCallback callback) {
        Log.d("EngineApiController", "no server: request not sent");
    }
}
