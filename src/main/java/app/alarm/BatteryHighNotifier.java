/*
 * Posts notification 10005 whenever a reported battery level is above 40 percent and SystemUtil
 * allows notifications; it is registered as a TaskBattery listener.
 */
package app.alarm;

import android.content.Context;

import com.galrifen.cleaner.antivirus.data.TaskBattery;
import com.galrifen.cleaner.antivirus.service.NotificationUtil;
import com.galrifen.cleaner.antivirus.utils.SystemUtil;

public final class BatteryHighNotifier implements TaskBattery.OnTaskBatteryListener {
    public final Context context;

    public BatteryHighNotifier(Context context) {
        this.context = context;
    }

    @Override
    public final void onBatteryLevelChanged(int batteryLevel) {
        // Strictly above 40, so a level of exactly 40 shows nothing while 41 does.
        if (batteryLevel > 40 && SystemUtil.canShowNotification()) {
            NotificationUtil.getInstance().showNotification(context, 10005);
        }
    }
}
