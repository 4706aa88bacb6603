/*
 * Full-window dialog that lists lock entries matching the typed text. onCreate builds the
 * presenter and adapter, and SearchTextWatcher runs presenter.searchAppInfo on every edit, passing
 * a SearchResultListener that receives the matches. The public fields stay null until onCreate
 * runs.
 */
package com.galrifen.cleaner.antivirus.lock.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.lock.adapters.MainAdapter;
import com.galrifen.cleaner.antivirus.lock.mvp.p.LockMainPresenter;

import app.lock.search.DismissClickListener;

/**
 * Full-screen search of the lock list by app name.
 */
public class DialogSearch extends Dialog {
    public MainAdapter adapter;
    public LockMainPresenter presenter;
    public EditText searchInput;

    public DialogSearch(Context context) {
        super(context, R.style.AppTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_search);
        // Set after setContentView so the dialog window fills the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        presenter = new LockMainPresenter(getContext());
        adapter = new MainAdapter(getContext());
        RecyclerView list = findViewById(R.id.rv_search);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        searchInput = findViewById(R.id.edt_search);
        // The watcher reads presenter, so presenter must exist before the watcher is attached.
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        findViewById(R.id.btn_back).setOnClickListener(new DismissClickListener(this));
    }
}
