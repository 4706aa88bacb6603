package com.galrifen.cleaner.antivirus.screen.antivirus.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.adapter.AppSelectAdapter;
import com.galrifen.cleaner.antivirus.model.TaskInfo;
import com.galrifen.cleaner.antivirus.screen.BaseFragment;
import com.galrifen.cleaner.antivirus.screen.antivirus.AntivirusActivity;

import java.util.List;

import app.antivirus.uninstall.DangerousAppItemClickListener;

/** The dangerous apps (AntivirusActivity.i); a row offers to uninstall the app. */
public class ListAppDangerousFragment extends BaseFragment {
    public ImageView imBackToolbar;
    public TextView tvToolbar;
    public RecyclerView rcvApp;
    public TextView tvTitle;
    public List<TaskInfo> c;
    public int d;
    public AppSelectAdapter adapter;
    public ClickButtonListener clickButtonListener;

    public interface ClickButtonListener {
        void a();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list_app_dangerous, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AntivirusActivity activity = (AntivirusActivity) requireActivity();
        bind(view, activity);
        view.findViewById(R.id.id_menu_toolbar).setOnClickListener(activity::showMenu);
        adapter = new AppSelectAdapter(c, AppSelectAdapter.TYPE_SELECT.ONLY_VIEW, new DangerousAppItemClickListener(this));
        rcvApp.setLayoutManager(new LinearLayoutManager(activity));
        rcvApp.setAdapter(adapter);
        updateTitle();
    }

    protected void bind(View view, AntivirusActivity activity) {
        new ListAppDangerousFragment_ViewBinding(this, view);
        c = activity.i;
        tvToolbar.setText(R.string.av_dangerous_apps);
    }

    protected void updateTitle() {
        tvTitle.setText(getString(R.string.av_dangerous_found, c.size()));
    }

    public void click(View view) {
        if (view.getId() == R.id.tv_skip_all) {
            if (clickButtonListener != null) {
                clickButtonListener.a();
            }
        } else {
            requireActivity().finish();
        }
    }

    /** Back from the system uninstaller: drops the app once it is gone. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 116 || d < 0 || d >= c.size()) {
            return;
        }
        try {
            requireContext().getPackageManager().getPackageInfo(c.get(d).applicationInfo.packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            c.remove(d);
            adapter.notifyItemRemoved(d);
            updateTitle();
            if (c.isEmpty()) {
                ((AntivirusActivity) requireActivity()).W();
            }
        }
    }
}
