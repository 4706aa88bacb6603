package app.ui.main;

import android.view.View;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.galrifen.cleaner.antivirus.screen.main.MainActivity;

import engine.app.adshandler.PromptHander;

public final class RateAppClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public RateAppClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.mainActivity;
        FingerprintManagerCompat.d0(mainActivity, "FIRBASE_MENU_RATE_APP");

        // A new PromptHander is made on every click.
        new PromptHander().showRatePrompt(true, mainActivity);

        // Reached only if showRatePrompt returns without throwing.
        mainActivity.closeDrawer();
    }
}
