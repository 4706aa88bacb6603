/*
 * Handles the drawer's share entry. It logs an analytics event, starts sharing through a new Utils
 * instance, and then closes the drawer.
 */
package app.ui.main;

import android.view.View;

import com.galrifen.cleaner.antivirus.screen.main.MainActivity;
import com.galrifen.cleaner.antivirus.firebase.FirebaseUtils;

import engine.app.serviceprovider.Utils;

public final class ShareAppClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public ShareAppClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.mainActivity;
        FirebaseUtils.logEvent(mainActivity, "FIRBASE_MENU_SHARE_APP");
        new Utils().shareApp(mainActivity);
        mainActivity.closeDrawer();
    }
}
