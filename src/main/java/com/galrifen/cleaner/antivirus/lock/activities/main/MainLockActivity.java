/*
 * Lists the installed apps, each with its lock switch, and offers search and the settings entry.
 * The presenter supplies the rows, and loadApps copies them into the adapter's list. The list
 * reloads whenever the search dialog closes.
 */
package com.galrifen.cleaner.antivirus.lock.activities.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.lock.activities.lock.GestureSelfUnlockLockActivity;
import com.galrifen.cleaner.antivirus.lock.adapters.MainAdapter;
import com.galrifen.cleaner.antivirus.lock.base.BaseLockActivity;
import com.galrifen.cleaner.antivirus.lock.mvp.p.LockMainPresenter;
import com.galrifen.cleaner.antivirus.lock.widget.DialogSearch;

/**
 * The installed apps, each with a lock switch; search and the lock settings.
 */
public class MainLockActivity extends BaseLockActivity {
    public RecyclerView recyclerView;
    public MainAdapter adapter;
    public LockMainPresenter presenter;
    public DialogSearch dialogSearch;

    @Override
    public int getContentViewId() {
        return R.layout.activity_lock_main;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.rv_apps);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        // The presenter and adapter must exist before loadApps. This works because
        // BaseLockActivity calls initViews, which creates the RecyclerView, before initData.
        presenter = new LockMainPresenter(this);
        adapter = new MainAdapter(this);
        recyclerView.setAdapter(adapter);
        loadApps();
    }

    public void loadApps() {
        // The adapter's list is replaced in place rather than swapped, then redrawn in full.
        adapter.items.clear();
        adapter.items.addAll(presenter.loadAppInfo());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initAction() {
        findViewById(R.id.btn_search).setOnClickListener(v -> {
            dialogSearch = new DialogSearch(this);
            // Switches changed inside the search dialog are written to the database, so reloading
            // afterwards shows their new state here.
            dialogSearch.setOnDismissListener(d -> loadApps());
            dialogSearch.show();
        });
        findViewById(R.id.btn_setting).setOnClickListener(v -> startActivity(
                new Intent(this, GestureSelfUnlockLockActivity.class).putExtra("lock_from", "lock_from_setting")));
    }
}
