// Stand-in for the maker's ad, billing, push and update engine (not to be had): no ads, never paid.
package engine.app.server.v2;

public class LaunchNonRepeatCount {
    public String rateCount;
    public String cpStartCount;
    public String promptCount;
    public String removeAdsCount;
    public String launchCount;
}
