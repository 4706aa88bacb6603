package app.ui.main;

import android.content.Intent;
import android.view.View;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.galrifen.cleaner.antivirus.screen.main.MainActivity;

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
        FingerprintManagerCompat.d0(mainActivity, "FIRBASE_MENU_ABOUT_US");

        // The returned instance is discarded, so this call is kept only for what getInstance does.
        AHandler.getInstance();
        // Constructed only for the side effects of its constructor
        new DataHubConstant(mainActivity);

        // Started only after both calls above return.
        mainActivity.startActivity(new Intent(mainActivity, AboutUsActivity.class));
        mainActivity.closeDrawer();
    }
}
