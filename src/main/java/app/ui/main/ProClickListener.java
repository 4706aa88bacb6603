/*
 * Handles the drawer's pro entry. It logs an analytics event, asks the shared ad handler to open
 * the upgrade flow, and then closes the drawer.
 */
package app.ui.main;

import android.view.View;

import com.galrifen.cleaner.antivirus.screen.main.MainActivity;
import com.galrifen.cleaner.antivirus.firebase.FirebaseUtils;

import engine.app.adshandler.AHandler;

public final class ProClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public ProClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.mainActivity;
        FirebaseUtils.logEvent(mainActivity, "FIRBASE_MENU_PRO");
        AHandler.getInstance().openProUpgrade(mainActivity);
        mainActivity.closeDrawer();
    }
}
