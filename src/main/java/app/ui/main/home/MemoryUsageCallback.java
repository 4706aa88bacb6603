/*
 * Shows RAM usage on the home fragment as a whole-number percentage, in both a text view and a
 * progress indicator, whenever the RAM task reports used and total amounts.
 */
package app.ui.main.home;

import com.galrifen.cleaner.antivirus.data.TotalRamTask;
import com.galrifen.cleaner.antivirus.screen.main.home.FragmentHome;

public final class MemoryUsageCallback implements TotalRamTask.DataCallBack {
    public final FragmentHome fragmentHome;

    public MemoryUsageCallback(FragmentHome fragmentHome) {
        this.fragmentHome = fragmentHome;
    }

    @Override
    public final void onRamUsageChanged(long used, long total) {
        FragmentHome fragmentHome = this.fragmentHome;
        if (fragmentHome.prgMemoryUsed != null) {
            // The indicator is reset to zero first, so the new value is applied starting from an
            // empty bar.
            fragmentHome.prgMemoryUsed.setCurrentProgress(0.0d);
        }
        float f = ((float) used) / ((float) total);
        FragmentHome fragmentHome2 = this.fragmentHome;
        if (fragmentHome2.tvMemoryUsed != null && fragmentHome2.prgMemoryUsed != null) {
            // The cast truncates rather than rounds: used 3 of total 8 gives 0.375, which becomes
            // 37.
            int percent = (int) (f * 100.0f);
            this.fragmentHome.tvMemoryUsed.setText(String.valueOf(percent));
            this.fragmentHome.prgMemoryUsed.setCurrentProgress((double) percent);
        }
    }
}
