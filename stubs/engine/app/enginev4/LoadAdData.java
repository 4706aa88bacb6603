// Stand-in for the maker's ad, billing, push and update engine (not to be had): no ads, never paid.
package engine.app.enginev4;

public class LoadAdData {
    public int type;
}
