package app.antivirus;

import com.galrifen.cleaner.antivirus.screen.antivirus.AntivirusActivity;
import com.galrifen.cleaner.antivirus.screen.antivirus.fragment.ListAppDangerousFragment;

public final class AntivirusClearListener implements ListAppDangerousFragment.ClickButtonListener {
    public final AntivirusActivity activity;
    public AntivirusClearListener(final AntivirusActivity activity){this.activity=activity;}

    @Override
    public void onSkipAll() {
        // Skips the dangerous apps: showNextList() then moves on to the viruses or the result.
        activity.dangerousApps.clear();
        activity.showNextList();
    }
}
