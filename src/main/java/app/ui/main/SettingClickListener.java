/*
 * Handles the drawer's settings entry. It logs an analytics event, opens the settings screen,
 * closes the drawer, and then asks the main activity to show an ad.
 */
package app.ui.main;

import android.content.Intent;
import android.view.View;

import com.galrifen.cleaner.antivirus.screen.main.MainActivity;
import com.galrifen.cleaner.antivirus.screen.setting.SettingActivity;
import com.galrifen.cleaner.antivirus.firebase.FirebaseUtils;

public final class SettingClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public SettingClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.mainActivity;
        FirebaseUtils.logEvent(mainActivity, "FIRBASE_MENU_SETTING");
        mainActivity.startActivity(new Intent(mainActivity, SettingActivity.class));
        mainActivity.closeDrawer();
        // This comes last, after the settings activity start has been requested and the drawer
        // closed.
        mainActivity.showAd();
    }
}
