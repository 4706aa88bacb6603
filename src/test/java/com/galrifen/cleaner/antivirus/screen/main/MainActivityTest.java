/*
 * Robolectric tests for the main screen, its navigation drawer and the launch-ads trampoline that
 * opens it. Engine settings live in static Slave fields, so they are reset before and after every
 * test. Most tests enter through fromLaunch, which builds TransLaunchFullAdsActivity with deeplink
 * extras and hands the intent it starts to MainActivity. Helpers then read and consume started
 * intents, read the latest dialog's title, and step the drawer's close animation so its state can
 * be asserted.
 */
package com.galrifen.cleaner.antivirus.screen.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.core.view.GravityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.engine.TransLaunchFullAdsActivity;
import com.galrifen.cleaner.antivirus.listener.ObserverPartener.ObserverUtils;
import com.galrifen.cleaner.antivirus.listener.ObserverPartener.eventModel.EvbCheckLoadAds;
import com.galrifen.cleaner.antivirus.listener.ObserverPartener.eventModel.EvbOpenFunc;
import com.galrifen.cleaner.antivirus.screen.setting.SettingActivity;
import com.galrifen.cleaner.antivirus.screen.gameBooster.GameBoosterActivity;
import com.galrifen.cleaner.antivirus.utils.Config;
import com.galrifen.cleaner.antivirus.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import engine.app.exitapp.ExitAdsActivity;
import engine.app.fcm.GCMPreferences;
import engine.app.inapp.BillingListActivity;
import engine.app.server.v2.DataHubConstant;
import engine.app.server.v2.LaunchNonRepeatCount;
import engine.app.server.v2.Slave;
import engine.app.ui.AboutUsActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Runs both before and after each test, so flags set by one test never reach the next,
     * whichever order JUnit picks.
     */
    @Before
    @After
    public void resetEngine() {
        Slave.testPurchased = false;
        Slave.SHOW_PRO_BUTTON = Slave.EXIT_TYPE = Slave.UPDATE_TYPE = "";
        // Chained assignment sets all four launch-repeat fields to the empty string.
        Slave.LAUNCH_REPEAT_CP = Slave.LAUNCH_REPEAT_RATE = Slave.LAUNCH_REPEAT_REMOVE_ADS = Slave.launchRepeatFullAds = "";
        Slave.LAUNCH_NON_REPEAT_COUNT.clear();
    }

    /**
     * Builds the launch screen with click_type "deeplink" and the given click_value, then starts
     * MainActivity with whatever intent the launch screen started. A null clickValue gives a
     * deeplink with no target page.
     */
    private MainActivity fromLaunch(String clickValue) {
        Intent launch = new Intent(app, TransLaunchFullAdsActivity.class).putExtra("full_ads_type", "Launch")
                .putExtra("click_type", "deeplink").putExtra("click_value", clickValue);
        TransLaunchFullAdsActivity trans = Robolectric.buildActivity(TransLaunchFullAdsActivity.class, launch).setup().get();
        return main(shadowOf(trans).getNextStartedActivity());
    }

    /**
     * Creates, starts and resumes the activity, then lets one second of posted work run.
     */
    private MainActivity main(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** Robolectric draws no frames, so the drawer's slide is stepped here. */
    private static void settle(MainActivity activity) {
        idle();
        activity.drawer.computeScroll();
        idle();
    }

    /**
     * Runs main-looper tasks that are due within one second of simulated time, including delayed
     * posts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private Intent mainIntent() {
        return new Intent(app, MainActivity.class);
    }

    /**
     * Consumes the next started intent. For explicit intents it returns the class name; otherwise
     * it returns "action data", such as "android.intent.action.SENDTO mailto:".
     */
    private String next(MainActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getData();
    }

    /**
     * Opens the drawer without animation, clicks the menu item, then settles. It asserts that
     * every drawer action also closes the drawer.
     */
    private void click(MainActivity activity, int id) {
        activity.drawer.openDrawer(GravityCompat.START, false);
        activity.findViewById(id).performClick();
        settle(activity);
        assertFalse(activity.drawer.isDrawerOpen(GravityCompat.START));
    }

    /**
     * Returns null when no alert dialog has been shown since the last reset.
     */
    private String dialogTitle() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : String.valueOf(shadowOf(dialog).getTitle());
    }

    @Test
    public void drawerActionsOpenTheirPagesAndLogEvents() {
        // Set before launch so the pro entry leads to BillingListActivity below.
        Slave.SHOW_PRO_BUTTON = "1";
        MainActivity activity = fromLaunch(null);
        click(activity, R.id.action_setting);
        assertEquals(SettingActivity.class.getName(), next(activity));
        // Analytics events are checked through the log entries tagged FirebaseAnalytics.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.contains("FIRBASE_MENU_SETTING")));
        click(activity, R.id.action_pro);
        assertEquals(BillingListActivity.class.getName(), next(activity));
        click(activity, R.id.action_more);
        assertTrue(next(activity).startsWith(Intent.ACTION_VIEW + " market://search"));
        click(activity, R.id.action_share);
        assertTrue(next(activity).startsWith(Intent.ACTION_SEND + " "));
        click(activity, R.id.action_feedback);
        assertEquals(Intent.ACTION_SENDTO + " mailto:", next(activity));
        click(activity, R.id.action_about);
        assertEquals(AboutUsActivity.class.getName(), next(activity));
        click(activity, R.id.action_rate);
        // Rate shows a dialog first; only its positive button leads to the store details page for
        // this package.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Intent.ACTION_VIEW + " market://details?id=" + app.getPackageName(), next(activity));
    }

    @Test
    public void launchExtrasTakeTheFirstMatchInOrder() {
        // Both extras are set. The result-screen extra wins, so exactly one intent is started and
        // no ads are left pending.
        MainActivity both = main(mainIntent().putExtra("data open result screen", Config.FUNCTION.JUNK_FILES.id)
                .putExtra("data open function", Config.FUNCTION.MORE_TOOL.id));
        Intent result = shadowOf(both).getNextStartedActivity();
        assertEquals(Config.FUNCTION.JUNK_FILES.id, result.getIntExtra("data open result screen", 0));
        assertNull(shadowOf(both).getNextStartedActivity());
        assertFalse(both.adsPending);

        // A result-screen value of 0 is skipped, so the function extra applies. The deep-clean
        // flag adds no second intent.
        MainActivity function = main(mainIntent().putExtra("data open result screen", 0)
                .putExtra("data open function", Config.FUNCTION.MORE_TOOL.id).putExtra("result deep clean data", true));
        assertEquals(MoreToolActivity.class.getName(), next(function));
        assertNull(shadowOf(function).getNextStartedActivity());

        // Function id 99 matches nothing, so the deep-clean flag falls through to the DEEP_CLEAN
        // result screen.
        MainActivity deep = main(mainIntent().putExtra("data open function", 99).putExtra("result deep clean data", true));
        assertEquals(Config.FUNCTION.DEEP_CLEAN.id, shadowOf(deep).getNextStartedActivity().getIntExtra("data open result screen", 0));

        // With no match, nothing opens and adsPending stays true.
        MainActivity none = main(mainIntent().putExtra("data open function", 0));
        assertNull(shadowOf(none).getNextStartedActivity());
        assertTrue(none.adsPending);

        assertEquals(GameBoosterActivity.class.getName(), next(fromLaunch("DASH_GAME_BOOSTER")));
    }

    @Test
    public void alarmExtraCancelsNotificationAndReschedules() {
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // The notification is posted before start so the alarm extra can be seen removing it.
        nm.notify(10004, new Notification.Builder(app, "t").setSmallIcon(R.drawable.ic_launcher).build());
        main(mainIntent().putExtra("alarm open funtion", Config.FUNCTION.PHONE_BOOST.id));
        assertNull(shadowOf(nm).getNotification(10004));
        // The alarm extra stores a two-hour delay and schedules the next alarm about two hours
        // ahead; the check allows one minute of slack.
        assertEquals(2 * AlarmManager.INTERVAL_HOUR, PreferenceUtils.getAlarmDelay());
        long at = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm().triggerAtTime;
        assertTrue(Math.abs(at - System.currentTimeMillis() - 2 * AlarmManager.INTERVAL_HOUR) < 60_000);
    }

    @Test
    public void exitPageDeeplinkOpensMapperPageOrFunction() {
        MainActivity activity = fromLaunch(null);
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(activity);
        // Exit-page broadcasts follow the same deeplink mapping as launch. The second broadcast
        // shows that "DeepLink" in mixed case is accepted too.
        broadcasts.sendBroadcast(new Intent("Exit_Mapper_For_App").putExtra("click_type", "deeplink").putExtra("click_value", "gcm_shareapp"));
        idle();
        assertTrue(next(activity).startsWith(Intent.ACTION_SEND + " "));
        broadcasts.sendBroadcast(new Intent("Exit_Mapper_For_App").putExtra("click_type", "DeepLink").putExtra("click_value", "DASH_GAME_BOOSTER"));
        idle();
        assertEquals(GameBoosterActivity.class.getName(), next(activity));
    }

    @Test
    public void observerEventsOpenFunctionOrReloadAds() {
        MainActivity activity = main(mainIntent().putExtra("data open function", Config.FUNCTION.MORE_TOOL.id));
        // Drains the MORE_TOOL intent so next reads the one the observer event starts.
        shadowOf(activity).getNextStartedActivity();
        ObserverUtils.getInstance().notifyObservers(new EvbOpenFunc(Config.FUNCTION.APP_MANAGER));
        assertTrue(next(activity).endsWith("AppManagerActivity"));
        assertFalse(activity.adsPending);
        // A load-ads event marks ads as pending again.
        ObserverUtils.getInstance().notifyObservers(new EvbCheckLoadAds());
        assertTrue(activity.adsPending);
    }

    @Test
    public void backClosesDrawerThenLeavesByExitType() {
        // The first back press only closes the open drawer. The second opens ExitAdsActivity
        // carrying the configured exit type.
        Slave.EXIT_TYPE = "exit_type_4";
        MainActivity activity = fromLaunch(null);
        activity.drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        settle(activity);
        assertFalse(activity.drawer.isDrawerOpen(GravityCompat.START));
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.onBackPressed();
        Intent exit = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExitAdsActivity.class.getName(), exit.getComponent().getClassName());
        assertEquals("exit_type_4", exit.getStringExtra("ExitPageType"));

        // With a purchase flagged, back shows the engine exit dialog instead of the exit page.
        Slave.testPurchased = true;
        activity.onBackPressed();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(app.getString(R.string.engine_exit_title), dialogTitle());

        Slave.testPurchased = false;
        // exit_type_7 also shows a dialog and starts nothing; its positive button finishes the
        // activity.
        Slave.EXIT_TYPE = "exit_type_7";
        activity.onBackPressed();
        assertNull(shadowOf(activity).getNextStartedActivity());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void launchFlowAfterFailedUpdateCheck() {
        // Launch count 3, a non-repeat rate count of "3" and LAUNCH_REPEAT_CP "3" make the launch
        // show the rate dialog and subscribe to all topics.
        DataHubConstant.APP_LAUNCH_COUNT = 3;
        LaunchNonRepeatCount counts = new LaunchNonRepeatCount();
        counts.rateCount = "3";
        Slave.LAUNCH_NON_REPEAT_COUNT.add(counts);
        Slave.LAUNCH_REPEAT_CP = "3";
        MainActivity activity = fromLaunch(null);
        assertEquals(app.getString(R.string.engine_rate_title), dialogTitle());
        assertTrue(new GCMPreferences(app).sharedPreferences.getBoolean("allsubscribeTopic", false));

        // With the rate counts cleared and an update type and version set, feeding request code
        // 530 with RESULT_CANCELED brings up the update dialog.
        Slave.LAUNCH_NON_REPEAT_COUNT.clear();
        Slave.UPDATE_TYPE = "1";
        Slave.UPDATE_VERSION = "9.9";
        activity.onActivityResult(530, android.app.Activity.RESULT_CANCELED, null);
        assertEquals(app.getString(R.string.engine_update_title), dialogTitle());
    }

    @Test
    public void launchScreenClosesAndOpensMainOnlyOnLaunch() {
        // The launch screen finishes during create for both types. Only lowercase "launch", like
        // the "Launch" used in fromLaunch, starts the next screen, and it does so both on create
        // and on back.
        Slave.launchRepeatFullAds = "0";
        for (String type : new String[]{"Exit", "launch"}) {
            TransLaunchFullAdsActivity trans = Robolectric.buildActivity(TransLaunchFullAdsActivity.class,
                    new Intent(app, TransLaunchFullAdsActivity.class).putExtra("full_ads_type", type)).create().get();
            assertTrue(trans.isFinishing());
            assertEquals(type.equals("launch"), shadowOf(trans).getNextStartedActivity() != null);
            trans.onBackPressed();
            assertEquals(type.equals("launch"), shadowOf(trans).getNextStartedActivity() != null);
            assertTrue(trans.isFinishing());
        }
    }

    @Test
    public void repeatPromptsByLaunchCountAndNoneWhenPaid() {
        // With launch count 4, LAUNCH_REPEAT_RATE "3" and LAUNCH_REPEAT_REMOVE_ADS "2", the
        // remove-ads dialog is expected.
        DataHubConstant.APP_LAUNCH_COUNT = 4;
        Slave.LAUNCH_REPEAT_CP = "0";
        Slave.LAUNCH_REPEAT_RATE = "3";
        Slave.LAUNCH_REPEAT_REMOVE_ADS = "2";
        fromLaunch(null);
        assertEquals(app.getString(R.string.engine_remove_ads_title), dialogTitle());

        // Clears the earlier dialog so the paid run can assert that none is shown.
        ShadowAlertDialog.reset();
        Slave.testPurchased = true;
        fromLaunch(null);
        assertNull(dialogTitle());
    }
}
