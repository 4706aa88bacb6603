// Stand-in for the maker's ad, billing, push and update engine (not to be had): no ads, never paid.
package engine.app.adshandler;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.galrifen.cleaner.antivirus.R;

import engine.app.enginev4.LoadAdData;
import engine.app.inapp.BillingListActivity;
import engine.app.listener.AppFullAdsCloseListner;
import engine.app.serviceprovider.Utils;

/** No anonymous classes here: AHandler$3 is a separate top-level class. */
public class AHandler {
    private static AHandler instance;
    public PromptHander promptHander;

    public static AHandler getInstance() {
        if (instance == null) {
            instance = new AHandler();
        }
        return instance;
    }

    public void openProUpgrade(Activity activity) {
        activity.startActivity(new Intent(activity, BillingListActivity.class).putExtra("isShowBackArrow", true));
    }

    public View getBannerView(Activity activity) {
        View view = new View(activity);
        view.setVisibility(View.GONE);
        return view;
    }

    public void showFullAds(Activity activity, boolean forced) {
        Log.d("AHandler", "no ads");
    }

    public void showLaunchFullAds(Activity activity, AppFullAdsCloseListner listener) {
        listener.onAdClosed();
    }

    public void loadFullAd(Activity activity, LoadAdData loadAdData) {
        Log.d("AHandler", "no ads");
    }

    public void showCrossPromotion(Activity activity) {
        PromptHander.show(activity, activity.getString(R.string.engine_cp_title), activity.getString(R.string.engine_cp_message),
                R.string.engine_cp_yes, (d, w) -> new Utils().openMoreApps(activity), true);
    }

    public void showRemoveAdsPrompt(Activity activity) {
        PromptHander.show(activity, activity.getString(R.string.engine_remove_ads_title), activity.getString(R.string.engine_remove_ads_message),
                R.string.engine_remove_ads_yes, (d, w) -> openProUpgrade(activity), true);
    }

    public void showExitPrompt(Activity activity, View rootLayout) {
        PromptHander.show(activity, activity.getString(R.string.engine_exit_title), activity.getString(R.string.engine_exit_message),
                R.string.engine_exit_yes, (d, w) -> activity.finish(), true);
    }

    public void openMapperPage(Activity activity, String value) {
        Utils utils = new Utils();
        switch (value) {
            case "gcm_moreapp":
                utils.openMoreApps(activity);
                break;
            case "gcm_rateapp":
            case "gcm_force_appUpdate":
                utils.rateApp(activity);
                break;
            case "gcm_removeads":
                openProUpgrade(activity);
                break;
            case "gcm_feedback":
                utils.sendFeedback(activity);
                break;
            case "gcm_shareapp":
                utils.shareApp(activity);
                break;
            default:
                break;
        }
    }
}
