/*
 * Handles the drawer's rate app entry. It logs an analytics event, shows the rating dialog from a
 * new PromptHander, and then closes the drawer.
 */
package app.ui.main;

import android.view.View;

import com.galrifen.cleaner.antivirus.screen.main.MainActivity;
import com.galrifen.cleaner.antivirus.firebase.FirebaseUtils;

import engine.app.adshandler.PromptHander;

public final class RateAppClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public RateAppClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.mainActivity;
        FirebaseUtils.logEvent(mainActivity, "FIRBASE_MENU_RATE_APP");

        // The leading true is passed to showRateDialog as given. The activity serves as the
        // dialog's host.
        new PromptHander().showRateDialog(true, mainActivity);

        // Reached only if showRateDialog returns without throwing.
        mainActivity.closeDrawer();
    }
}
