package app.appmanager;

import com.galrifen.cleaner.antivirus.data.ManagerConnect;
import com.galrifen.cleaner.antivirus.screen.appManager.AppManagerActivity;

import java.util.List;

public final class AppManagerConnectListener implements ManagerConnect.OnManagerConnectListener {
    public final AppManagerActivity activity;
    public AppManagerConnectListener(final AppManagerActivity activity){this.activity=activity;}

    @Override
    public void a(List list) {
        // The updater is kept in l and posted on h after 100 ms, so the list is applied later
        // rather than inside this callback.
        activity.l = new AppManagerListUpdater(activity,list);
        activity.h.postDelayed(activity.l, 100);
    }
}
