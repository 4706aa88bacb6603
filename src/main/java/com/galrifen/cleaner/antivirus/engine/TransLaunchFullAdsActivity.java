/*
 * Shows a full-screen ad at app launch, then moves on to the main screen. onCreate reads the
 * full_ads_type extra. It goes straight to launchMainOrFinish when that extra is not "Launch" in
 * any letter case, when ads are disabled, or when there is no network. Otherwise it checks the
 * configured one-off launch counts first and then a repeat interval. It then either shows the ad
 * through AHandler with a TransLaunchAdCloseListener or calls that listener's onAdClosed directly.
 */
package com.galrifen.cleaner.antivirus.engine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.screen.BaseActivity;
import com.galrifen.cleaner.antivirus.screen.main.MainActivity;

import app.ads.launch.TransLaunchAdCloseListener;

import engine.app.adshandler.AHandler;
import engine.app.fcm.GCMPreferences;
import engine.app.server.v2.DataHubConstant;
import engine.app.server.v2.Slave;
import engine.app.serviceprovider.Utils;

public class TransLaunchFullAdsActivity extends BaseActivity
{
    public String dataFullAds;
    public AppMapperConstant appMapper;

    @Override
    public void onBackPressed() {
        launchMainOrFinish();
    }

    /**
     * Only a "Launch" request opens MainActivity, but the activity finishes in every case, so a
     * back press or a skipped ad never leaves this screen behind.
     */
    public final void launchMainOrFinish() {
        if ("Launch".equalsIgnoreCase(dataFullAds)) {
            Log.d("Translaunch>>11", "oncreate>>");
            startTargetActivity(MainActivity.class);
        }
        finish();
    }

    /**
     * Forwards the click_type and click_value extras only when both are present; if building or
     * starting that intent throws, it starts the target again with a bare intent.
     */
    public final void startTargetActivity(Class<?> activity) {
        Intent intent = this.getIntent();
        String type = intent.getStringExtra("click_type");
        String value = intent.getStringExtra("click_value");

        try {
            if (type != null && value != null) {
                startActivity(new Intent(this, activity)
                        .putExtra("click_type", type)
                        .putExtra("click_value", value));
            } else {
                startActivity(new Intent(this, activity));
            }
        } catch (Exception e) {
            startActivity(new Intent(this, activity));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.trans_full_ads_activity);

        appMapper = AppMapperConstant.getInstance();
        Intent intent = getIntent();
        if (intent != null) {
            dataFullAds = intent.getStringExtra("full_ads_type");
        }

        ProgressBar progressBar = findViewById(R.id.progress_bar);

        // With ads disabled or no network, all ad logic is skipped and the screen exits the same
        // way as a back press.
        if (Slave.isAdsDisabled(this) || !Utils.isNetworkConnected(this)) {
            launchMainOrFinish();
            return;
        }

        if ("Launch".equalsIgnoreCase(dataFullAds)) {
            AHandler adsHandler = AHandler.getInstance();
            TransLaunchAdCloseListener closeListener = new TransLaunchAdCloseListener(
                    this);

            System.out.println(("handle launch trans prompt full ads  " +
                    DataHubConstant.APP_LAUNCH_COUNT + " " + Slave.launchRepeatFullAds));

            // Stores this class name under "TransLaunch" in GCMPreferences, and commit writes it
            // before any ad is requested.
            GCMPreferences prefs = new GCMPreferences(this);
            prefs.editor.putString("TransLaunch", this.getClass().getName());
            prefs.editor.commit();

            // The first one-off entry whose launchCount equals the current launch count shows the
            // ad and returns, so the repeat rule below is not checked on that launch.
            if (Slave.LAUNCH_NON_REPEAT_COUNT != null && Slave.LAUNCH_NON_REPEAT_COUNT.size() > 0) {
                for (int i = 0; i < Slave.LAUNCH_NON_REPEAT_COUNT.size(); i++) {
                    int k = Utils.getIntValue(Slave.LAUNCH_NON_REPEAT_COUNT.get(i).launchCount);

                    System.out.println(("handle launch trans fullads  " +
                            DataHubConstant.APP_LAUNCH_COUNT + " " + k));

                    if (DataHubConstant.APP_LAUNCH_COUNT == k) {
                        System.out.println("handle launch trans fullads non repeat..");
                        adsHandler.showLaunchFullAds(this, closeListener);
                        return;
                    }
                }
            }

            System.out.println(("handle launch trans prompt repease " +
                    DataHubConstant.APP_LAUNCH_COUNT + " " + Slave.launchRepeatFullAds));

            // The repeat interval is used only when it is non-empty and parses to a nonzero value,
            // which also keeps the modulo below from dividing by zero.
            if (Slave.launchRepeatFullAds != null && !Slave.launchRepeatFullAds.equalsIgnoreCase("")
                    && Utils.getIntValue(Slave.launchRepeatFullAds) != 0) {
                // Example: with an interval of 3, launches 3, 6 and 9 show the ad, while launch 4
                // gives 4 % 3 = 1 and goes straight to onAdClosed.
                if (DataHubConstant.APP_LAUNCH_COUNT % Utils.getIntValue(Slave.launchRepeatFullAds) == 0) {
                    System.out.println("handle launch trans fullads repeat..");
                    adsHandler.showLaunchFullAds(this, closeListener);
                } else {
                    closeListener.onAdClosed();
                }
            } else {
                closeListener.onAdClosed();
            }
        } else {
            launchMainOrFinish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
