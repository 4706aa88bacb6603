package app.antivirus;

import com.galrifen.cleaner.antivirus.screen.antivirus.ScanAppUninstallActivity;

public final class ScanUninstallFinishRunnable implements Runnable {
    public final ScanAppUninstallActivity activity;
    public ScanUninstallFinishRunnable(final ScanAppUninstallActivity activity){this.activity=activity;}

    @Override
    public void run() {
        // onLeftoversDeleted() is called before finish(), so it always runs first on this activity.
        activity.onLeftoversDeleted();
        activity.finish();
    }
}
