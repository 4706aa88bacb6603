/*
 * Posts notification 10004 when the memory reported by TotalRamTask is more than 70 percent used
 * and notifications are allowed.
 */
package app.alarm;

import android.content.Context;

import com.galrifen.cleaner.antivirus.data.TotalRamTask;
import com.galrifen.cleaner.antivirus.service.NotificationUtil;
import com.galrifen.cleaner.antivirus.utils.SystemUtil;

public final class RamUsageNotifier implements TotalRamTask.DataCallBack {
    public final Context context;

    public RamUsageNotifier(Context context) {
        this.context = context;
    }

    @Override
    public final void onRamUsageChanged(long usedRam, long totalRam) {
        // The cast makes the division float rather than long, which would truncate to 0. For
        // example, 3 GB used of 4 GB gives 75, which exceeds 70; exactly 70 does not.
        if ((float) usedRam / totalRam * 100.0F > 70.0F && SystemUtil.canShowNotification()) {
            NotificationUtil.getInstance().showNotification(context, 10004);
        }
    }
}
