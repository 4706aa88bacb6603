// Stand-in for the maker's ad, billing, push and update engine (not to be had): no ads, never paid.
package engine.app.server.v2;

import android.content.Context;

import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;

public class Slave {
    @VisibleForTesting
    public static boolean testPurchased;

    public static String SHOW_PRO_BUTTON = "";
    public static String s0 = "";
    public static String IS_PRO = "";
    public static String IS_WEEKLY = "";
    public static String IS_MONTHLY = "";
    public static String IS_QUARTERLY = "";
    public static String IS_HALFYEARLY = "";
    public static String IS_YEARLY = "";
    public static ArrayList<LaunchNonRepeatCount> LAUNCH_NON_REPEAT_COUNT = new ArrayList<>();
    public static String LAUNCH_REPEAT_PROMPT = "";
    public static String LAUNCH_REPEAT_CP = "";
    public static String LAUNCH_REPEAT_RATE = "";
    public static String LAUNCH_REPEAT_REMOVE_ADS = "";
    public static String launchRepeatFullAds = "";
    public static String UPDATE_TYPE = "";
    public static String UPDATE_VERSION = "";
    public static String UPDATE_MESSAGE = "";
    public static String EXIT_TYPE = "";

    /**
     * The context is ignored. The answer is only testPurchased, which stays false unless a test
     * sets it.
     */
    public static boolean hasPurchased(Context context) {
        return testPurchased;
    }

    public static boolean isAdsDisabled(Context context) {
        return hasPurchased(context);
    }
}
