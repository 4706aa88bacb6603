/*
 * Shows RAM use from TotalRamTask, whose result goes to RamUsageCallback, and the chosen games in
 * a four-column grid served by AppIconAdapter. Each resume rebuilds the game list from the saved
 * GAME_BOOST selection: sorted, with a null entry appended. The hide-notification checkbox mirrors
 * the "hide notification" preference. Turning it off is saved at once, but turning it on is undone
 * in the UI and left to ApplyNotificationCallable. runCallable passes that callable to
 * BaseActivity's notification-listener permission request.
 */
package com.galrifen.cleaner.antivirus.screen.gameBooster;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.adapter.AppIconAdapter;
import com.galrifen.cleaner.antivirus.data.TotalRamTask;
import com.galrifen.cleaner.antivirus.screen.BaseActivity;
import com.galrifen.cleaner.antivirus.screen.listAppSelect.AppSelectActivity;
import com.galrifen.cleaner.antivirus.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.gamebooster.listeners.AppIconClickListener;
import app.gamebooster.listeners.ApplyNotificationCallable;
import app.gamebooster.listeners.RamUsageCallback;
import progressindicator.CircularProgressIndicator;

/** Game booster: RAM use, the chosen games (tap to boost and launch) and the hide-notification option. */
public class GameBoosterActivity extends BaseActivity {
    public ImageView imIconApp;
    public View llAnimationBoost;
    public ImageView imRocketBoost;
    public CheckBox cbHideNotification;
    public CircularProgressIndicator prgRamUsed;
    public TextView tvRamUsed;
    public RecyclerView rcvGame;
    /**
     * Final because the adapter holds this object; onResume refills it in place, and
     * GameBoosterTaskListener reads it to leave the games running.
     */
    public final List<String> games = new ArrayList<>();
    public AppIconAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_booster);
        imIconApp = findViewById(R.id.im_icon_app);
        llAnimationBoost = findViewById(R.id.ll_animation_boost);
        imRocketBoost = findViewById(R.id.im_rocket_boost);
        cbHideNotification = findViewById(R.id.cb_hide_notification);
        prgRamUsed = findViewById(R.id.prg_ram_used);
        tvRamUsed = findViewById(R.id.tv_ram_used);
        rcvGame = findViewById(R.id.rcv_game);
        adapter = new AppIconAdapter(games, new AppIconClickListener(this));
        rcvGame.setLayoutManager(new GridLayoutManager(this, 4));
        rcvGame.setAdapter(adapter);
        // Starts from the saved preference, false when it was never set.
        cbHideNotification.setChecked(PreferenceUtils.sharedPreferences.getBoolean("hide notification", false));
        // The click listener fires after the box has toggled, so isChecked in the handler is the
        // new state.
        cbHideNotification.setOnClickListener(v -> onHideNotificationClick());
        new TotalRamTask(this, new RamUsageCallback(this)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on each resume, so games chosen in the selection screen appear on return.
        games.clear();
        games.addAll(PreferenceUtils.getSelectedApps(AppSelectActivity.TYPE_SCREEN.GAME_BOOST));
        // Sorted as plain strings, in natural order.
        Collections.sort(games);
        // One null entry always comes last, after the sorted names, and the adapter receives it
        // like any item: two games give three entries.
        games.add(null);
        adapter.notifyDataSetChanged();
    }

    /** Turning it on waits for notification-listener access; turning it off is stored at once. */
    private void onHideNotificationClick() {
        if (!cbHideNotification.isChecked()) {
            PreferenceUtils.setPreference("hide notification", false);
            return;
        }
        // Shown unchecked again; neither the box nor the preference becomes true here.
        cbHideNotification.setChecked(false);
        try {
            // Called directly on the main thread; an exception is only printed.
            new ApplyNotificationCallable(this).call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Runs the callable once notification-listener access is granted. */
    public void runCallable(Callable callable) throws Exception {
        requestNotificationListenerPermission(callable);
    }
}
