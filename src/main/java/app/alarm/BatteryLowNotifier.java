/*
 * Posts notification 10006 whenever a reported battery level drops below 20 percent and SystemUtil
 * allows notifications; it is registered as a TaskBattery listener.
 */
package app.alarm;

import android.content.Context;

import com.galrifen.cleaner.antivirus.data.TaskBattery;
import com.galrifen.cleaner.antivirus.service.NotificationUtil;
import com.galrifen.cleaner.antivirus.utils.SystemUtil;

public final class BatteryLowNotifier implements TaskBattery.OnTaskBatteryListener {
    public final Context context;

    public BatteryLowNotifier(Context context) {
        this.context = context;
    }

    @Override
    public final void onBatteryLevelChanged(int batteryLevel) {
        // Strictly below 20, so a level of 20 is ignored while 19 triggers. The test runs on every
        // callback, so each low reading can post again.
        if (batteryLevel < 20 && SystemUtil.canShowNotification()) {
            NotificationUtil.getInstance().showNotification(context, 10006);
        }
    }
}
