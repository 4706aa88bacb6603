/*
 * Turns a RAM reading into a whole percentage and shows it on the game booster's RAM text and
 * progress view.
 */
package app.gamebooster.listeners;

import com.galrifen.cleaner.antivirus.data.TotalRamTask;
import com.galrifen.cleaner.antivirus.screen.gameBooster.GameBoosterActivity;

public final class RamUsageCallback implements TotalRamTask.DataCallBack {
    public final GameBoosterActivity activity;

    @Override
    public void onRamUsageChanged(long usedRam, long totalRam) {
        GameBoosterActivity activity = this.activity;
        // Resets the progress view to 0 before the new value is set.
        activity.prgRamUsed.setCurrentProgress(0.0d);
        float total = (float) totalRam;
        float usedRatio = ((float) usedRam) / total;
        if (activity.tvRamUsed != null && activity.prgRamUsed != null) {
            // The percentage is truncated, not rounded: usedRam 1500 of totalRam 4000 gives 0.375,
            // which shows as 37.
            int i = (int) (usedRatio * 100.0f);
            activity.tvRamUsed.setText(String.valueOf(i));
            activity.prgRamUsed.setCurrentProgress((double) i);
        }
    }

    public RamUsageCallback(GameBoosterActivity activity) {
        this.activity = activity;
    }
}
