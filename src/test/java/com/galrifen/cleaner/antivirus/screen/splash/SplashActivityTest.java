/*
 * Walks the launch chain under Robolectric. The package's launcher intent must open
 * SplashActivity, whose accept button does nothing until the privacy box is checked; after that it
 * starts BillingListActivity for a result. A cancelled result must lead on to
 * TransLaunchFullAdsActivity with a Launch ad type and finish the splash. That screen must in turn
 * start MainActivity, whose home fragment gets a view.
 */
package com.galrifen.cleaner.antivirus.screen.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.engine.TransLaunchFullAdsActivity;
import com.galrifen.cleaner.antivirus.screen.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import engine.app.inapp.BillingListActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launcherChainReachesMainActivity() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

        splash.findViewById(R.id.tv_accept).performClick();
        // Null here means the click with the box unchecked started nothing.
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());
        splash.cbPrivacy.setChecked(true);
        splash.findViewById(R.id.tv_accept).performClick();
        Intent billing = shadowOf(splash).getNextStartedActivityForResult().intent;
        assertEquals(BillingListActivity.class.getName(), billing.getComponent().getClassName());
        // Feeding RESULT_CANCELED with no data checks that declining the billing screen still
        // continues the launch.
        shadowOf(splash).receiveResult(billing, Activity.RESULT_CANCELED, null);

        Intent trans = shadowOf(splash).getNextStartedActivity();
        assertEquals(TransLaunchFullAdsActivity.class.getName(), trans.getComponent().getClassName());
        assertEquals("Launch", trans.getStringExtra("full_ads_type"));
        assertTrue(splash.isFinishing());

        // Each activity in the chain is built from the intent the previous one started, so extras
        // travel exactly as the app set them.
        TransLaunchFullAdsActivity launchScreen = Robolectric.buildActivity(TransLaunchFullAdsActivity.class, trans).setup().get();
        Intent main = shadowOf(launchScreen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertNotNull(mainActivity.homeFragment.getView());
    }
}
