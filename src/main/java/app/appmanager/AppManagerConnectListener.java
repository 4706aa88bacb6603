package app.appmanager;

import com.galrifen.cleaner.antivirus.data.ManagerConnect;
import com.galrifen.cleaner.antivirus.screen.appManager.AppManagerActivity;

import java.util.List;

public final class AppManagerConnectListener implements ManagerConnect.OnManagerConnectListener {
    public final AppManagerActivity activity;
    public AppManagerConnectListener(final AppManagerActivity activity){this.activity=activity;}

    @Override
    public void onAppsLoaded(List list) {
        // The updater is kept in listUpdater and posted on handler after 100 ms, so the list is
        // applied later rather than inside this callback.
        activity.listUpdater = new AppManagerListUpdater(activity,list);
        activity.handler.postDelayed(activity.listUpdater, 100);
    }
}
