/*
 * One screen serves phone boost, CPU cooler and power saving, chosen by the Config.FUNCTION extra,
 * with phone boost as the default. It plays the function's scan animation while TaskListBoost
 * gathers running apps, then shows them sorted by name. onItemClick keeps the select-all box and
 * the boost button in step with the rows. Boost hands the list to TaskListBoost.stopApps, replays
 * the animation for two seconds, opens the function's result screen and finishes. Once boosting
 * has started, the boosting flag blocks rescans and late list results.
 */
package com.galrifen.cleaner.antivirus.screen.phoneboost;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.adapter.AppSelectAdapter;
import com.galrifen.cleaner.antivirus.data.TaskListBoost;
import com.galrifen.cleaner.antivirus.model.TaskInfo;
import com.galrifen.cleaner.antivirus.screen.BaseActivity;
import com.galrifen.cleaner.antivirus.utils.Config;
import com.galrifen.cleaner.antivirus.widget.CpuScanView;
import com.galrifen.cleaner.antivirus.widget.PowerScanView;
import com.galrifen.cleaner.antivirus.widget.RocketScanView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ui.callbacks.menu.PhoneBoostIgnoreListener;
import app.ui.callbacks.menu.TaskNameComparator;
import butterknife.ButterKnife;

/** Phone boost, CPU cooler and power saving: lists the running apps and stops the selected ones. */
public class PhoneBoostActivity extends BaseActivity
        implements TaskListBoost.OnTaskListBoostListener, AppSelectAdapter.ItemClickListener {
    public RocketScanView mRocketScanView;
    public CpuScanView mCpuScanView;
    public PowerScanView mPowerScanView;
    public TextView tvToolbar;
    public ImageView imBack;
    public TextView tvNumberAppKill;
    public RelativeLayout llPhoneBooster;
    public RecyclerView rcvAppRunning;
    public CheckBox cbSelectAll;
    public TextView tvContentHeader;
    public TextView tvSelectAll;
    public TextView tvBoost;
    public ImageView imMenuToolbar;
    public LinearLayout adsBanner;

    public Config.FUNCTION function;
    public final List<TaskInfo> appList = new ArrayList<>();
    public AppSelectAdapter adapter;
    public boolean boosting;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_boost);
        ButterKnife.bind(this);
        // Without the extra, the screen acts as phone boost.
        function = (Config.FUNCTION) getIntent().getSerializableExtra("data open boost screen");
        if (function == null) {
            function = Config.FUNCTION.PHONE_BOOST;
        }
        tvToolbar.setText(function.title);
        adapter = new AppSelectAdapter(appList, AppSelectAdapter.TYPE_SELECT.SELECT, this);
        rcvAppRunning.setLayoutManager(new LinearLayoutManager(this));
        rcvAppRunning.setAdapter(adapter);
        scan();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Returning to the screen scans again unless a boost is in progress, so the list is
        // rebuilt from a fresh scan.
        if (!boosting) {
            scan();
        }
    }

    public RocketScanView scanView() {
        // CPU cooler and power saving get their own views, and every other function gets the
        // rocket. Because of the return type, both of those views are RocketScanView subtypes.
        return function == Config.FUNCTION.CPU_COOLER ? mCpuScanView
                : function == Config.FUNCTION.POWER_SAVING ? mPowerScanView : mRocketScanView;
    }

    private void showScanView(boolean show) {
        // All three views are hidden first so that only the function's view can show; the list
        // layout takes the opposite state.
        mRocketScanView.setVisibility(View.GONE);
        mCpuScanView.setVisibility(View.GONE);
        mPowerScanView.setVisibility(View.GONE);
        llPhoneBooster.setVisibility(show ? View.GONE : View.VISIBLE);
        if (show) {
            scanView().setVisibility(View.VISIBLE);
            scanView().startScan();
        } else {
            scanView().stopScan();
        }
    }

    public void scan() {
        showScanView(true);
        // TaskListBoost reports back through onListAppLoaded, which this activity implements.
        new TaskListBoost(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onListAppLoaded(List<TaskInfo> list) {
        // A result that arrives after finish or after the boost started is dropped, so it cannot
        // replace the list or hide the boost animation.
        if (isFinishing() || boosting) {
            return;
        }
        appList.clear();
        appList.addAll(list);
        Collections.sort(appList, TaskNameComparator.INSTANCE);
        adapter.notifyDataSetChanged();
        // Shows how many apps were found, not how many are checked.
        tvNumberAppKill.setText(String.valueOf(appList.size()));
        // The position is unused; the call only brings select all and the boost button in line
        // with the new rows.
        onItemClick(0);
        showScanView(false);
    }

    /** Keeps "select all" and the boost button in step with the rows. */
    @Override
    public void onItemClick(int position) {
        // Counts the checked rows. Example: 5 rows with 3 checked leaves select all unchecked and
        // boost enabled, while an empty list leaves both off.
        int selected = 0;
        for (TaskInfo task : appList) {
            selected += task.isChecked ? 1 : 0;
        }
        cbSelectAll.setChecked(!appList.isEmpty() && selected == appList.size());
        tvBoost.setEnabled(selected > 0);
    }

    public void click(View view) {
        int id = view.getId();
        if (id == R.id.cb_select_all) {
            for (TaskInfo task : appList) {
                // The box has already toggled when the click arrives, so its new state is copied
                // to every row.
                task.isChecked = cbSelectAll.isChecked();
            }
            adapter.notifyDataSetChanged();
            onItemClick(0);
        } else if (id == R.id.tv_boost) {
            boost();
        } else if (id == R.id.id_menu_toolbar) {
            PopupMenu menu = new PopupMenu(this, view);
            menu.getMenu().add(R.string.title_ignore_list);
            // The menu holds one item, so any menu click reaches PhoneBoostIgnoreListener.
            menu.setOnMenuItemClickListener(new PhoneBoostIgnoreListener(this));
            menu.show();
        }
    }

    /** Stops the selected apps, plays the function's animation, then opens its result screen. */
    public void boost() {
        // Set before anything else so that onRestart and a late onListAppLoaded leave the screen
        // alone.
        boosting = true;
        // The whole list is passed, checked and unchecked rows alike.
        TaskListBoost.stopApps(this, appList);
        tvContentHeader.setText(R.string.boosting);
        showScanView(true);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // If the activity is finishing when the two seconds run out, no result screen opens.
            if (!isFinishing()) {
                scanView().stopScan();
                openResultScreen(function);
                finish();
            }
        }, 2000);
    }
}
