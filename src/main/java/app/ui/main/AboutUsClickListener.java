/*
 * Handles the drawer's About Us entry. It logs an analytics event, calls the ad handler and data
 * hub setup, opens the about screen, and then closes the drawer.
 */
package app.ui.main;

import android.content.Intent;
import android.view.View;

import com.galrifen.cleaner.antivirus.screen.main.MainActivity;
import com.galrifen.cleaner.antivirus.firebase.FirebaseUtils;

import engine.app.adshandler.AHandler;
import engine.app.server.v2.DataHubConstant;
import engine.app.ui.AboutUsActivity;

public final class AboutUsClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public AboutUsClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.mainActivity;
        FirebaseUtils.logEvent(mainActivity, "FIRBASE_MENU_ABOUT_US");

        // The returned instance is discarded. Only the call itself is made here.
        AHandler.getInstance();
        // Constructed only for the side effects of its constructor
        new DataHubConstant(mainActivity);

        mainActivity.startActivity(new Intent(mainActivity, AboutUsActivity.class));
        // The drawer is closed after the activity start has been requested.
        mainActivity.closeDrawer();
    }
}
