package app.antivirus;

import com.galrifen.cleaner.antivirus.screen.antivirus.AntivirusActivity;
import com.galrifen.cleaner.antivirus.screen.antivirus.fragment.ListAppDangerousFragment;

public final class AntivirusClearListener implements ListAppDangerousFragment.ClickButtonListener {
    public final AntivirusActivity activity;
    public AntivirusClearListener(final AntivirusActivity activity){this.activity=activity;}

    @Override
    public void a() {
        // i is emptied before W() runs, so W() always sees it empty.
        activity.i.clear();
        activity.W();
    }
}
