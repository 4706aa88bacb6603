/*
 * Builds the app's main screen, sends it to a tool or result screen named by the launch intent,
 * and then runs the launch-time ad, prompt, update and push-topic steps. onCreate binds the views,
 * registers the activity with ObserverUtils and a local exit-page receiver, and starts the Play
 * in-app update check, whose result leads to onUpdateFlowDone. onUpdateFlowDone reads the launch
 * count and remote settings held in Slave and DataHubConstant to choose at most one launch prompt
 * and an update dialog, refreshes push registration, and subscribes to Firebase Messaging topics.
 * onEvent, exitMapperReceiver and handleMapperValue all lead to openFunction, so bus events,
 * exit-page deeplinks and intent extras open tools the same way. onDestroy undoes the observer and
 * receiver registrations made in onCreate.
 */
package com.galrifen.cleaner.antivirus.screen.main;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.adapter.CustomFragmentPagerAdapter;
import com.galrifen.cleaner.antivirus.listener.ObserverPartener.ObserverInterface;
import com.galrifen.cleaner.antivirus.listener.ObserverPartener.ObserverUtils;
import com.galrifen.cleaner.antivirus.listener.ObserverPartener.eventModel.EvbCheckLoadAds;
import com.galrifen.cleaner.antivirus.listener.ObserverPartener.eventModel.EvbOpenFunc;
import com.galrifen.cleaner.antivirus.screen.BaseActivity;
import com.galrifen.cleaner.antivirus.screen.main.home.FragmentHome;
import com.galrifen.cleaner.antivirus.service.NotificationUtil;
import com.galrifen.cleaner.antivirus.service.ServiceManager;
import com.galrifen.cleaner.antivirus.utils.AlarmUtils;
import com.galrifen.cleaner.antivirus.utils.Config;
import com.galrifen.cleaner.antivirus.utils.PreferenceUtils;
import com.galrifen.cleaner.antivirus.widget.CustomViewPager;

import app.ui.main.ShareAppClickListener;
import app.ui.main.BottomNavListener;
import app.ui.main.AboutUsClickListener;
import app.ui.main.RateAppClickListener;
import app.ui.main.MoreAppClickListener;
import app.ui.main.SettingClickListener;
import app.ui.main.ProClickListener;
import app.ui.main.FeedbackClickListener;

import engine.app.adshandler.AHandler;
import engine.app.adshandler.AHandler$3;
import engine.app.adshandler.EngineHandler;
import engine.app.adshandler.EngineHandler$3;
import engine.app.adshandler.EngineHandler$6;
import engine.app.adshandler.EngineHandler$7;
import engine.app.adshandler.EngineHandler$8;
import engine.app.adshandler.PromptHander;
import engine.app.enginev4.LoadAdData;
import engine.app.exitapp.ExitAdsActivity;
import engine.app.fcm.GCMPreferences;
import engine.app.inapp.InAppUpdateManager;
import engine.app.inapp.InAppUpdateManager$1;
import engine.app.inapp.InAppUpdateManager$2;
import engine.app.inapp.InAppUpdateManager$3;
import engine.app.inapp.InAppUpdateManager$4;
import engine.app.listener.InAppUpdateListener;
import engine.app.rest.request.DataRequest;
import engine.app.rest.rest_utils.RestUtils;
import engine.app.server.v2.DataHubConstant;
import engine.app.server.v2.LaunchNonRepeatCount;
import engine.app.server.v2.Slave;
import engine.app.serviceprovider.Utils;
import engine.app.socket.EngineApiController;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Main screen that hosts a single-page pager and a drawer, and reacts to observer-bus events and
 * in-app update callbacks.
 */
public class MainActivity extends BaseActivity implements ObserverInterface,InAppUpdateListener {
    /**
     * ButterKnife fills the fields marked with BindView at the bind call in onCreate, so they are
     * null until then.
     */
    @BindView(R.id.viewPager)
    public CustomViewPager mViewPagerHome;
    @BindView(R.id.navigation)
    public BottomNavigationView mBottomNavigationView;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.drawer)
    public DrawerLayout drawer;
    public CustomFragmentPagerAdapter pagerAdapter;

    /**
     * Starts true and becomes false whenever onCreate opens a tool or a result screen from the
     * launch intent, so launch ads are not marked as pending then. An EvbCheckLoadAds event sets
     * it back to true.
     */
    public boolean adsPending = true;
    public InAppUpdateManager inAppUpdateManager;

    public static final int DEFAULT_ZERO = 0;
    /**
     * Kept so that onEvent can ask the home page to check its ads. It stays null until onCreate
     * builds the pager.
     */
    public FragmentHome homeFragment;
    @BindView(R.id.root_layout)
    public RelativeLayout rootLayout;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come after setContentView, because the annotated views are looked up in the
        // inflated layout.
        ButterKnife.bind(this, getWindow().getDecorView());
        ObserverUtils observerUtils = ObserverUtils.getInstance();
        // The contains check stops the same activity being added twice, so each bus event reaches
        // it once. onDestroy removes it again.
        if (!observerUtils.observers.contains(this)) {
            observerUtils.observers.add(this);
        }
        Log.d("Mainactivity>>", "oncreate>>");
        // Exit-page clicks arrive on this local broadcast action. The receiver stays registered
        // until onDestroy.
        LocalBroadcastManager.getInstance(MainActivity.this).registerReceiver(exitMapperReceiver,
                new IntentFilter("Exit_Mapper_For_App"));

        if (PreferenceUtils.isServiceEnabled()) {
            Intent intent = new Intent(this, ServiceManager.class);
            // From Android O on, a background start of a service must go through
            // startForegroundService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(this, intent);
            } else {
                startService(intent);
            }
        }
        setupToolbar(mToolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, mToolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        pagerAdapter = new CustomFragmentPagerAdapter(getSupportFragmentManager());
        Bundle args = new Bundle();
        homeFragment = new FragmentHome();
        homeFragment.setArguments(args);
        String homeTitle = getString(R.string.title_home);
        pagerAdapter.fragments.add(homeFragment);
        pagerAdapter.titles.add(homeTitle);
        mViewPagerHome.setPagingEnabled(false);
        // The offscreen limit equals the page count, so every page stays alive and none is
        // recreated. With one page the limit is 1.
        mViewPagerHome.setOffscreenPageLimit(pagerAdapter.getCount());
        mViewPagerHome.setAdapter(pagerAdapter);

        inAppUpdateManager =new InAppUpdateManager(this);
        // The update manager must be set before the getAppUpdateInfo call just below and before
        // onResume, because both read it.
        inAppUpdateManager.appUpdateManager = AppUpdateManagerFactory.create(this);
        Task<AppUpdateInfo> appUpdateInfoTask = inAppUpdateManager.appUpdateManager.getAppUpdateInfo();
        inAppUpdateManager.updateListener = new InAppUpdateManager$1(inAppUpdateManager);
        appUpdateInfoTask.addOnSuccessListener(new InAppUpdateManager$3(inAppUpdateManager, this))
                .addOnFailureListener(new InAppUpdateManager$2(inAppUpdateManager, this));
        LinearLayout adsBanner = findViewById(R.id.adsBanner);
        adsBanner.addView(getAdView());

        // The listener is set before the home item is selected, so that selection goes through the
        // listener.
        mBottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavListener(this));
        mBottomNavigationView.setSelectedItemId(R.id.navigation_home);

        // Intent extras are checked in a fixed order: result screen, then function, then alarm
        // function, then the deep-clean flag. Only the first match is acted on, and a null
        // function means the extra did not name one.
        Config.FUNCTION resultScreen = Config.getFunction(getIntent().getIntExtra("data open result screen", 0));
        if (resultScreen != null) {
            adsPending = false;
            openResultScreen(resultScreen);
        } else {
            Config.FUNCTION func = Config.getFunction(getIntent().getIntExtra("data open function", 0));
            if (func != null) {
                adsPending = false;
                openFunction(func);
            } else {
                Config.FUNCTION funAlarm = Config.getFunction(getIntent().getIntExtra("alarm open funtion", 0));
                if (funAlarm != null) {
                    adsPending = false;
                    openFunction(funAlarm);
                    // For an alarm-launched phone boost, CPU cooler or battery-save run, the
                    // tool's notification is cancelled and the alarm is rescheduled 2 × 3,600,000
                    // = 7,200,000 ms ahead. Junk files only has its notification cancelled.
                    if (funAlarm == Config.FUNCTION.PHONE_BOOST) {
                        NotificationUtil.getInstance().cancelNotification(10004);
                        PreferenceUtils.setAlarmDelay(2 * AlarmManager.INTERVAL_HOUR);
                        AlarmUtils.setAlarm(this, "alarm phone boost", 2 * AlarmManager.INTERVAL_HOUR);
                    } else if (funAlarm == Config.FUNCTION.CPU_COOLER) {
                        NotificationUtil.getInstance().cancelNotification(10005);
                        PreferenceUtils.setAlarmDelay(2 * AlarmManager.INTERVAL_HOUR);
                        AlarmUtils.setAlarm(this, "alarm cpu cooler", 2 * AlarmManager.INTERVAL_HOUR);
                    } else if (funAlarm == Config.FUNCTION.POWER_SAVING) {
                        NotificationUtil.getInstance().cancelNotification(10006);
                        PreferenceUtils.setAlarmDelay(2 * AlarmManager.INTERVAL_HOUR);
                        AlarmUtils.setAlarm(this, "alarm battery save", 2 * AlarmManager.INTERVAL_HOUR);
                    } else if (funAlarm == Config.FUNCTION.JUNK_FILES) {
                        NotificationUtil.getInstance().cancelNotification(10007);
                    }
                } else if (getIntent().getBooleanExtra("result deep clean data", false)) {
                    adsPending = false;
                    openResultScreen(Config.FUNCTION.DEEP_CLEAN);
                }
            }
        }

        // Passing null makes the method read click_value from the launch intent.
        handleMapperValue(null);

        RelativeLayout actionPro,actionRate,actionMore,actionShare,actionFeedback,actionAbout,actionSetting;
        actionPro=(RelativeLayout)findViewById(R.id.action_pro);
        actionRate=(RelativeLayout)findViewById(R.id.action_rate);
        actionMore=(RelativeLayout)findViewById(R.id.action_more);
        actionShare=(RelativeLayout)findViewById(R.id.action_share);
        actionFeedback=(RelativeLayout)findViewById(R.id.action_feedback);
        actionAbout=(RelativeLayout)findViewById(R.id.action_about);
        actionSetting=(RelativeLayout)findViewById(R.id.action_setting);
        // The pro entry is shown only when the remote flag equals "1", ignoring case. Any other
        // value hides it.
        if (Slave.SHOW_PRO_BUTTON.equalsIgnoreCase("1")) {
            actionPro.setVisibility(View.VISIBLE);
        } else {
            actionPro.setVisibility(View.GONE);
        }
        actionSetting.setOnClickListener(new SettingClickListener(this));
        actionPro.setOnClickListener(new ProClickListener(this));
        actionRate.setOnClickListener(new RateAppClickListener(this));
        actionMore.setOnClickListener(new MoreAppClickListener(this));
        actionShare.setOnClickListener(new ShareAppClickListener(this));
        actionFeedback.setOnClickListener(new FeedbackClickListener(this));
        actionAbout.setOnClickListener(new AboutUsClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the observer registration made in onCreate, so the bus keeps no reference to a
        // destroyed activity.
        ObserverUtils.getInstance().observers.remove(this);
        try {
            // Any exception thrown while unregistering is ignored, so it cannot break teardown.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(exitMapperReceiver);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume and relies on the update manager that onCreate set up. The success
        // callback is the only one attached here.
        inAppUpdateManager.appUpdateManager.getAppUpdateInfo()
                .addOnSuccessListener(new InAppUpdateManager$4(inAppUpdateManager));
    }

    @Override
    public void onEvent(Object dataObject) {
        // Only two event types are handled. Any other object is ignored.
        if (dataObject instanceof EvbOpenFunc) {
            openFunction(((EvbOpenFunc) dataObject).function);
        } else if (dataObject instanceof EvbCheckLoadAds) {
            // The flag is set before the home page is asked to check ads. The null check covers
            // events that arrive before onCreate has built the page.
            adsPending = true;
            if (homeFragment != null) {
                homeFragment.checkLoadAds();
            }
        }
    }

    @Override
    public void onUpdateFlowDone() {
        AHandler handler = AHandler.getInstance();
        GCMPreferences preferences = new GCMPreferences(this);
        // The dashboard class name is committed to the GCM preferences at once, because commit
        // writes synchronously.
        String dashboardName = getClass().getName();
        preferences.editor.putString("DashboardName", dashboardName);
        preferences.editor.commit();
        // Launch prompts and the full-screen ad are skipped for users who have purchased. The
        // update dialog and push setup below run for everyone.
        if (!Slave.hasPurchased(this)) {
            System.out.println("CHECK CHECK 1 PRO " + Slave.IS_PRO);
            System.out.println("CHECK CHECK 2 WEEKLY " + Slave.IS_WEEKLY);
            System.out.println("CHECK CHECK 3 MONTHLY " + Slave.IS_MONTHLY);
            System.out.println("CHECK CHECK 4 QUARTERLY " + Slave.IS_QUARTERLY);
            System.out.println("CHECK CHECK 5 HALF_YEARLY " + Slave.IS_HALFYEARLY);
            System.out.println("CHECK CHECK 6 YEARLY " + Slave.IS_YEARLY);
            System.out.println("here inside applaunch 02");
            ArrayList<LaunchNonRepeatCount> launchCounts = Slave.LAUNCH_NON_REPEAT_COUNT;
            // At most one launch prompt is shown: a one-time launch count match wins over the repeating ones
            launchPrompt:
            {
                if (launchCounts != null && launchCounts.size() > 0) {
                    // Each one-time entry is compared with the current launch count, in the order
                    // rate, cross promotion, remove ads. For example, at launch 3 an entry whose
                    // rateCount is "3" shows the rate dialog and leaves the labelled block, so no
                    // repeating prompt is shown. promptCount is read but only logged.
                    for (int index = 0; index < Slave.LAUNCH_NON_REPEAT_COUNT.size(); index++) {
                        int rateCount = Utils.getIntValue(Slave.LAUNCH_NON_REPEAT_COUNT.get(index).rateCount);
                        int cpStartCount = Utils.getIntValue(Slave.LAUNCH_NON_REPEAT_COUNT.get(index).cpStartCount);
                        int promptCount = Utils.getIntValue(Slave.LAUNCH_NON_REPEAT_COUNT.get(index).promptCount);
                        int removeAdsCount = Utils.getIntValue(Slave.LAUNCH_NON_REPEAT_COUNT.get(index).removeAdsCount);
                        System.out.println("handle launch count  " + DataHubConstant.APP_LAUNCH_COUNT + " " + rateCount
                                + " " + cpStartCount + " " + promptCount + " " + removeAdsCount);
                        int launchCount = DataHubConstant.APP_LAUNCH_COUNT;
                        if (launchCount == rateCount) {
                            System.out.println("handle launch prompt inside 1 rate");
                            // The PromptHander on the shared AHandler is created on first use, and
                            // the same instance is reused for the later update checks.
                            if (handler.promptHander == null) {
                                handler.promptHander = new PromptHander();
                            }
                            handler.promptHander.showRateDialog(false, this);
                            break launchPrompt;
                        }
                        if (launchCount == cpStartCount) {
                            System.out.println("handle launch prompt ding check inside 2 cp start");
                            handler.showCrossPromotion(this);
                            break launchPrompt;
                        }
                        if (launchCount == removeAdsCount) {
                            System.out.println("handle launch prompt inside 4 removeads");
                            handler.showRemoveAdsPrompt(this);
                            break launchPrompt;
                        }
                    }
                }
                System.out.println("handle launch prompt repease " + DataHubConstant.APP_LAUNCH_COUNT + " "
                        + Slave.LAUNCH_REPEAT_PROMPT + "  " + Slave.LAUNCH_REPEAT_CP + "  " + Slave.LAUNCH_REPEAT_RATE);
                // Repeating prompts fire when the launch count is a multiple of the configured
                // value. For example, a value of "5" matches launches 5, 10 and 15. Cross
                // promotion wins over rate, and rate wins over remove ads. A null, empty or zero
                // value skips that check.
                String cpRepeat = Slave.LAUNCH_REPEAT_CP;
                if (cpRepeat != null && !cpRepeat.equalsIgnoreCase("")
                        && Utils.getIntValue(Slave.LAUNCH_REPEAT_CP) != 0
                        && DataHubConstant.APP_LAUNCH_COUNT % Utils.getIntValue(Slave.LAUNCH_REPEAT_CP) == 0) {
                    System.out.println("handle launch prompt inside 12 cp exit");
                    handler.showCrossPromotion(this);
                } else {
                    String rateRepeat = Slave.LAUNCH_REPEAT_RATE;
                    if (rateRepeat != null && !rateRepeat.equalsIgnoreCase("")
                            && Utils.getIntValue(Slave.LAUNCH_REPEAT_RATE) != 0
                            && DataHubConstant.APP_LAUNCH_COUNT % Utils.getIntValue(Slave.LAUNCH_REPEAT_RATE) == 0) {
                        System.out.println("handle launch prompt inside 11 rate");
                        if (handler.promptHander == null) {
                            handler.promptHander = new PromptHander();
                        }
                        handler.promptHander.showRateDialog(false, this);
                    } else {
                        String removeAdsRepeat = Slave.LAUNCH_REPEAT_REMOVE_ADS;
                        if (removeAdsRepeat != null && !removeAdsRepeat.equalsIgnoreCase("")
                                && Utils.getIntValue(Slave.LAUNCH_REPEAT_REMOVE_ADS) != 0
                                && DataHubConstant.APP_LAUNCH_COUNT % Utils.getIntValue(Slave.LAUNCH_REPEAT_REMOVE_ADS) == 0) {
                            System.out.println("handle launch prompt inside 14 removeads");
                            handler.showRemoveAdsPrompt(this);
                        }
                    }
                }
            }
            System.out.println("BBB AHandler.onFullAdLoaded111..." + Slave.hasPurchased(this));
            if (!Slave.hasPurchased(this)) {
                // Type 0 is the value passed for this launch-time full-screen ad request.
                LoadAdData loadAdData = new LoadAdData();
                loadAdData.type = 0;
                handler.loadFullAd(this, loadAdData);
            }
        }
        // A PromptHander is ensured here because purchased users skipped the earlier lazy
        // creation.
        if (handler.promptHander == null) {
            handler.promptHander = new PromptHander();
        }
        PromptHander promptHander = handler.promptHander;
        try {
            // Update type "1" shows the dialog with true whenever the installed version name
            // differs from the remote one. Exceptions from this check are printed and do not stop
            // the steps that follow.
            if (Slave.UPDATE_TYPE.equals("1") && !promptHander.getVersionName(this).equals(Slave.UPDATE_VERSION)) {
                promptHander.showUpdateDialog(this, Slave.UPDATE_MESSAGE, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("checking " + Slave.UPDATE_TYPE);
        // Update type "2" shows the dialog with false only on launches that are multiples of 3.
        // With the same version mismatch, launches 3 and 6 show it and launches 4 and 5 do not.
        if (Slave.UPDATE_TYPE.equals("2") && !promptHander.getVersionName(this).equals(Slave.UPDATE_VERSION)
                && DataHubConstant.APP_LAUNCH_COUNT % 3 == 0) {
            promptHander.showUpdateDialog(this, Slave.UPDATE_MESSAGE, false);
        }

        EngineHandler engineHandler = new EngineHandler(this);
        System.out.println("353 Logs >> 00");
        Context engineContext = engineHandler.context;
        GCMPreferences gcmPreferences = new GCMPreferences(engineContext);
        // Registration is redone when any stored device detail differs from the current one
        boolean registrationChanged;
        // The version code, OS version, device name and SIM country are compared with the values
        // stored under the _3 keys, ignoring case. The stored version is an int, so it is turned
        // into a string before comparing.
        if (RestUtils.getVersionCode(engineContext).equalsIgnoreCase(String.valueOf(gcmPreferences.sharedPreferences.getInt("key_app_version_3", 0)))
                && RestUtils.getOSVersion().equalsIgnoreCase(gcmPreferences.sharedPreferences.getString("key_android_version_3", " "))
                && RestUtils.getDeviceName().equalsIgnoreCase(gcmPreferences.sharedPreferences.getString("key_device_name_3", " "))
                && ((TelephonyManager) engineContext.getSystemService(Context.TELEPHONY_SERVICE)).getSimCountryIso()
                .equalsIgnoreCase(gcmPreferences.sharedPreferences.getString("key_country_3", " "))) {
            // When every device detail matches, the registration counts as changed only if the
            // stored app id differs from the constant.
            registrationChanged = !"APP_ID_PLACEHOLDER".equalsIgnoreCase(gcmPreferences.sharedPreferences.getString("key_reg_app_3", " "));
        } else {
            registrationChanged = true;
        }
        // A request is sent when the registration has changed, when the registration flag is
        // unset, or when a real GCM id other than "NA" is stored.
        if (registrationChanged || !engineHandler.preferences.sharedPreferences.getBoolean("_gcm_registration_3", false)
                || !engineHandler.preferences.sharedPreferences.getString("_real_gcm_id_3", "NA").equalsIgnoreCase("NA")) {
            System.out.println("353 Logs >> 01");
            DataRequest request = new DataRequest();
            EngineApiController controller = new EngineApiController(engineHandler.context, new EngineHandler$3(engineHandler), 2);
            // The stored GCM id, or "NA" if none is stored, is put on the request handler before
            // sending. The request is sent only if canSendRequest allows it.
            controller.requestHandler.gcmId = engineHandler.preferences.sharedPreferences.getString("_real_gcm_id_3", "NA");
            if (controller.canSendRequest()) {
                controller.requestHandler.sendRequest(controller.apiUrl, request, controller.responseCallback);
            }
            System.out.println("EngineHandler.doGCMRequest already register");
        }
        // Topics are rebuilt when the current version code differs from the stored version topic,
        // or when the all-topics flag is unset.
        if (!RestUtils.getVersionCode(engineHandler.context).equalsIgnoreCase(String.valueOf(engineHandler.preferences.getVersionTopic()))
                || !engineHandler.preferences.sharedPreferences.getBoolean("_register_all_topics", false)) {
            Context topicContext = engineHandler.context;
            String countryTopic = "C_" + ((TelephonyManager) topicContext.getSystemService(Context.TELEPHONY_SERVICE)).getSimCountryIso();
            engineHandler.appVersionTopic = "AV_" + RestUtils.getVersionCode(topicContext);
            String osTopic = "OS_" + RestUtils.getOSVersion();
            String deviceTopic = "DV_" + RestUtils.getDeviceName();
            String dateTopic = "DT_" + RestUtils.getDeviceDate();
            Calendar calendar = Calendar.getInstance();
            // The month topic uses the Los Angeles time zone and the MMM-yyyy pattern, so its
            // value depends on that zone and not on the device's zone.
            SimpleDateFormat monthFormat = new SimpleDateFormat("MMM-yyyy");
            monthFormat.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));
            String monthTopic = "DT_" + monthFormat.format(calendar.getTime());
            String deviceDate = RestUtils.getDeviceDate();
            boolean validDate;
            // A blank device date counts as valid, so the date topic keeps RestUtils' value. Only
            // a non-blank date is parsed.
            if (!deviceDate.trim().equals("")) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
                // Strict parsing makes impossible dates fail, such as day 31 of a 30-day month,
                // instead of rolling them into the next month.
                dateFormat.setLenient(false);
                try {
                    dateFormat.parse(deviceDate);
                    System.out.println("validateJavaDate " + deviceDate + " is valid date format");
                    validDate = true;
                } catch (ParseException e) {
                    System.out.println("validateJavaDate " + deviceDate + " is Invalid Date format");
                    validDate = false;
                }
            } else {
                validDate = true;
            }
            // If the device date does not parse, the date topic is rebuilt from the current time
            // with an English-locale calendar in the dd-MMM-yyyy pattern.
            if (!validDate) {
                long currentTimeMillis = System.currentTimeMillis();
                Calendar englishCalendar = Calendar.getInstance(Locale.ENGLISH);
                englishCalendar.setTimeInMillis(currentTimeMillis);
                dateTopic = "DT_" + DateFormat.format("dd-MMM-yyyy", englishCalendar).toString();
                System.out.println("EngineHandler.createTopics not valid " + dateTopic);
            }
            // Seven topics are built in this order: all, country, app version, OS, device, date
            // and month. topicResults is reset alongside them.
            engineHandler.topics = new ArrayList<>();
            engineHandler.topics.add("all");
            engineHandler.topics.add(countryTopic);
            engineHandler.topics.add(engineHandler.appVersionTopic);
            engineHandler.topics.add(osTopic);
            engineHandler.topics.add(deviceTopic);
            engineHandler.topics.add(dateTopic);
            engineHandler.topics.add(monthTopic);
            engineHandler.topicResults = new ArrayList<>();
            System.out.println("EngineHandler.createTopics "
                    + engineHandler.preferences.sharedPreferences.getBoolean("allsubscribeTopic", false));
            System.out.println("EngineHandler.createTopics topic ver " + engineHandler.appVersionTopic + " "
                    + engineHandler.preferences.getVersionTopic());
            // Until the all-subscribe flag is set, every topic is subscribed. Each call has its
            // own completion listener, and an exception on one topic is logged without stopping
            // the rest.
            if (!engineHandler.preferences.sharedPreferences.getBoolean("allsubscribeTopic", false)) {
                for (int index = 0; index < engineHandler.topics.size(); index++) {
                    String topic = engineHandler.topics.get(index);
                    try {
                        FirebaseMessaging.getInstance().subscribeToTopic(topic)
                                .addOnCompleteListener(new EngineHandler$6(engineHandler, topic));
                    } catch (Exception e) {
                        System.out.println("Subscribed to " + topic + " topic failed " + e.getMessage());
                    }
                }
            } else if (!engineHandler.appVersionTopic.equalsIgnoreCase(engineHandler.preferences.getVersionTopic())) {
                // The app version changed: move from the old version topic to the new one
                String oldVersionTopic = engineHandler.preferences.getVersionTopic();
                String newVersionTopic = engineHandler.appVersionTopic;
                FirebaseMessaging.getInstance().unsubscribeFromTopic(oldVersionTopic)
                        .addOnCompleteListener(new EngineHandler$7(engineHandler, oldVersionTopic));
                FirebaseMessaging.getInstance().subscribeToTopic(newVersionTopic)
                        .addOnCompleteListener(new EngineHandler$8(engineHandler, newVersionTopic));
            } else {
                System.out.println("EngineHandler.createTopics hi alex ");
                // With the version topic unchanged, the full topic list is registered again only
                // while the all-topics flag is unset.
                if (!engineHandler.preferences.sharedPreferences.getBoolean("_register_all_topics", false)) {
                    engineHandler.registerTopics(engineHandler.topics);
                }
            }
        }
        // This AHandler task runs 2000 ms later on the looper of the calling thread, after all the
        // launch steps above have started.
        new Handler().postDelayed(new AHandler$3(handler, this), 2000L);
    }

    @Override
    public void onUpdateAvailable() {
    }

    /**
     * Does nothing when the drawer is already closed.
     */
    public final void closeDrawer() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 530 is the request code this activity handles for the update flow. Any result other than
        // OK cancels the update and still runs the launch steps, so they happen even when the user
        // declines.
        if (requestCode == 530) {
            if (resultCode != RESULT_OK) {
                inAppUpdateManager.cancelUpdate();
                onUpdateFlowDone();


                System.out.println("InAppUpdateManager MainActivityV2.onActivityResult RESULT_CANCELED " + resultCode);
            } else {
                System.out.println("InAppUpdateManager MainActivityV2.onActivityResult RESULT_OK " + resultCode);
            }
        }

    }

    @Override
    public void onBackPressed() {
        // The drawer and exit handling apply only to the first pager page.
        if (mViewPagerHome.getCurrentItem() == 0) {
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                closeDrawer();
            } else {
                AHandler handler = AHandler.getInstance();
                Log.d("Ahandler", "Test v2ManageAppExit.." + Slave.EXIT_TYPE);
                // Users who have not purchased and whose exit type is 2 to 6 get the full exit-ads
                // screen, and the method returns there. Everyone else, including a null or unknown
                // type, gets the exit prompt attached to the root layout.
                if (!Slave.hasPurchased(this)) {
                    String exitType = Slave.EXIT_TYPE;
                    if (exitType != null) {
                        switch (exitType) {
                            case "exit_type_2":
                            case "exit_type_3":
                            case "exit_type_4":
                            case "exit_type_5":
                            case "exit_type_6":
                                startActivity(new Intent(this, ExitAdsActivity.class).putExtra("ExitPageType", Slave.EXIT_TYPE));
                                return;
                            default:
                                break;
                        }
                    }
                }
                handler.showExitPrompt(this, rootLayout);
            }
        }
    }

    /**
     * Maps a dashboard click value to a tool. A null argument falls back to the launch intent's
     * click_value extra, and a value that matches no case does nothing.
     */
    public final void handleMapperValue(String clickValue) {
        if (clickValue == null){
            clickValue = getIntent().getStringExtra("click_value");
        }

        Log.d("mapper>>>", "value ==" + clickValue);
        if (clickValue != null) {
            switch (clickValue) {
                case "DASH_JUNK_CLEAN":
                    openFunction(Config.FUNCTION.JUNK_FILES);
                    break;
                case "DASH_POWER_SAVING":
                    openFunction(Config.FUNCTION.POWER_SAVING);
                    break;
                case "DASH_ANTIVIRUS":
                    openFunction(Config.FUNCTION.ANTIVIRUS);
                    break;
                case "DASH_CPU_COOLER":
                    openFunction(Config.FUNCTION.CPU_COOLER);
                    break;
                case "DASH_SMART_CHARGE":
                    openFunction(Config.FUNCTION.SMART_CHARGE);
                    break;
                case "DASH_GAME_BOOSTER":
                    openFunction(Config.FUNCTION.GAME_BOOSTER_MAIN);
                    break;
                case "DASH_PHONE_BOOST":
                    openFunction(Config.FUNCTION.PHONE_BOOST);
                    break;
            }
        }
    }

    // Handles deeplink clicks sent from the exit page
    public final BroadcastReceiver exitMapperReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both extras must be present, and only the deeplink type, ignoring case, is acted on.
            String clickType = intent.getStringExtra("click_type");
            String clickValue = intent.getStringExtra("click_value");
            Log.d("EXitPageWithType", "Checking ExitPage On Receive.." + clickType + "  " + clickValue);
            if (clickType != null && clickValue != null) {

                try {
                    Log.d("EXitPageWithType", "Checking ExitPage On Mapper Calling.." +clickType + "  " + clickValue);
                    if (clickType.equalsIgnoreCase("deeplink")) {
                        // These six values open a page through AHandler. Any other deeplink value
                        // goes to handleMapperValue and opens a matching tool. An exception from
                        // either path is logged and does not reach the broadcast caller.
                        switch (clickValue) {
                            case "gcm_moreapp":
                            case "gcm_rateapp":
                            case "gcm_removeads":
                            case "gcm_feedback":
                            case "gcm_shareapp":
                            case "gcm_force_appUpdate":
                                AHandler.getInstance().openMapperPage(MainActivity.this, clickValue);
                                break;
                            default:
                                handleMapperValue(clickValue);
                                break;
                        }
                    }
                } catch (Exception e) {
                    System.out.println("AHandler.callingForMapper excep " + e.getMessage());
                }
            }
        }
    };
}
