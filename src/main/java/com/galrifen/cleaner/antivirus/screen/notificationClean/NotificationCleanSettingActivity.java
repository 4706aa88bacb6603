/*
 * Settings screen for the notification cleaner: an on/off switch stored in preferences, plus two
 * app lists (network apps and the others) whose checked rows become the cleaned packages. onCreate
 * reads the stored packages into savedPackages and wires each list to its own adapter and click
 * listener. It also asks for notification listener access when it is missing, and starts the
 * background app load that AppListLoadedListener receives. onPause writes the checked rows of both
 * lists back and refreshes savedPackages, but only once the progress bar is gone.
 */
package com.galrifen.cleaner.antivirus.screen.notificationClean;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.adapter.AppSelectAdapter;
import com.galrifen.cleaner.antivirus.data.TaskGetListApp;
import com.galrifen.cleaner.antivirus.model.TaskInfo;
import com.galrifen.cleaner.antivirus.screen.BaseActivity;
import com.galrifen.cleaner.antivirus.utils.PreferenceUtils;
import com.galrifen.cleaner.antivirus.utils.SystemUtil;
import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;

import java.util.ArrayList;
import java.util.List;

import app.notificationclean.AppListLoadedListener;
import app.notificationclean.NetworkAppItemClickListener;
import app.notificationclean.ThirdAppItemClickListener;

/** Cleaner on/off and the apps it cleans: network apps and the others; the saved choice is savedPackages. */
public class NotificationCleanSettingActivity extends BaseActivity {
    public AppSelectAdapter networkAdapter, thirdAppAdapter;
    public List<TaskInfo> networkApps = new ArrayList<>();
    public List<TaskInfo> thirdApps = new ArrayList<>();
    public String[] savedPackages;
    public View llNetworkApp, llThirdApp;
    public SwitchCompat swNetworkAll, swThirdAppAll;
    private SwitchCompat swEnable;
    public GoogleProgressBar mGoogleProgressBar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_clean_setting);
        ((TextView) findViewById(R.id.tv_toolbar)).setText(R.string.nc_title);
        llNetworkApp = findViewById(R.id.ll_network_app);
        llThirdApp = findViewById(R.id.ll_third_app);
        swNetworkAll = findViewById(R.id.sw_network_all);
        swThirdAppAll = findViewById(R.id.sw_third_app_all);
        swEnable = findViewById(R.id.sw_notification_clean);
        mGoogleProgressBar = findViewById(R.id.google_progress);
        // Read before the lists are built so it is in place when the loaded apps arrive.
        savedPackages = PreferenceUtils.getNotificationCleanPackages();
        networkAdapter = setupList(R.id.rcv_network_app, networkApps, new NetworkAppItemClickListener(this));
        thirdAppAdapter = setupList(R.id.rcv_third_app, thirdApps, new ThirdAppItemClickListener(this));
        // Each all switch copies its new state to every row of its own list and redraws only that
        // list.
        swNetworkAll.setOnClickListener(v -> selectAll(networkApps, networkAdapter, swNetworkAll.isChecked()));
        swThirdAppAll.setOnClickListener(v -> selectAll(thirdApps, thirdAppAdapter, swThirdAppAll.isChecked()));
        // Stores the new state first, then showEnabled redraws the switch and the dimming to match
        // it.
        swEnable.setOnClickListener(v -> {
            PreferenceUtils.setNotificationCleanEnabled(swEnable.isChecked());
            showEnabled(swEnable.isChecked());
        });
        // Depends on swEnable and both list layouts having been found above; called any earlier,
        // it would reach null views.
        showEnabled(PreferenceUtils.isNotificationCleanEnabled());
        if (!SystemUtil.isNotificationListenerEnabled(this)) {
            // A failing request is only printed, so the screen still opens without the access. The
            // callback does nothing but return null.
            try {
                requestNotificationListenerPermission(() -> null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        new TaskGetListApp(this, new AppListLoadedListener(this)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Builds one selectable list over the given rows and returns its adapter so the caller can
     * keep it for later redraws.
     */
    private AppSelectAdapter setupList(int id, List<TaskInfo> list, AppSelectAdapter.ItemClickListener listener) {
        AppSelectAdapter adapter = new AppSelectAdapter(list, AppSelectAdapter.TYPE_SELECT.SELECT, listener);
        RecyclerView recyclerView = findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    private void selectAll(List<TaskInfo> list, AppSelectAdapter adapter, boolean checked) {
        for (TaskInfo task : list) {
            task.isChecked = checked;
        }
        // One full redraw instead of per-row updates, since every row may have changed.
        adapter.notifyDataSetChanged();
    }

    /** Shows the cleaner state; the app lists are dimmed while it is off. */
    public void showEnabled(boolean enabled) {
        swEnable.setChecked(enabled);
        // Half opacity marks the lists as inactive while the cleaner is off; they are dimmed, not
        // disabled.
        llNetworkApp.setAlpha(enabled ? 1f : 0.5f);
        llThirdApp.setAlpha(enabled ? 1f : 0.5f);
    }

    /** Saves the chosen apps once the lists are loaded. */
    @Override
    public void onPause() {
        super.onPause();
        // Any visibility other than GONE means the progress bar still shows. Saving at that point
        // would write whatever rows happen to be present, possibly none, over the stored packages,
        // so nothing is written.
        if (mGoogleProgressBar.getVisibility() != View.GONE) {
            return;
        }
        List<String> packages = new ArrayList<>();
        // Network apps come first, then the others, each in row order.
        for (List<TaskInfo> list : new List[]{networkApps, thirdApps}) {
            for (TaskInfo task : list) {
                if (task.isChecked) {
                    packages.add(task.applicationInfo.packageName);
                }
            }
        }
        PreferenceUtils.setNotificationCleanPackages(packages);
        // Refreshed to match exactly what was just stored.
        savedPackages = packages.toArray(new String[0]);
    }
}
