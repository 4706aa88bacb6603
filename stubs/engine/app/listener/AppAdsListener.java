// Stand-in for the maker's ad, billing, push and update engine (not to be had): no ads, never paid.
package engine.app.listener;

import engine.app.enginev4.AdsEnum;

public interface AppAdsListener {
    void onAdFailed(AdsEnum adsEnum, String message);
}
