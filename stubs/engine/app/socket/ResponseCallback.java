// Stand-in for the maker's ad, billing, push and update engine (not to be had): no ads, never paid.
package engine.app.socket;

public interface ResponseCallback {
    void onResponse(Object response, int responseType);

    void onError(String message, int responseType);
}
