/*
 * Lists the dangerous apps as view-only rows, and a row tap goes to DangerousAppItemClickListener.
 * bind is the hook that picks the view binding, the list and the toolbar text, and subclasses
 * override it. apps is the activity's own list object, so removals made here are what showNextList
 * later checks. When the system uninstaller returns with request 116, the app at selectedPosition
 * is looked up. If the lookup fails, the row is removed, the count is refreshed, and the activity
 * moves on once the list is empty.
 */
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

/** The dangerous apps (AntivirusActivity.dangerousApps); a row offers to uninstall the app. */
public class ListAppDangerousFragment extends BaseFragment {
    public ImageView imBackToolbar;
    public TextView tvToolbar;
    public RecyclerView rcvApp;
    public TextView tvTitle;
    public List<TaskInfo> apps;
    /**
     * Index into apps of the row whose uninstall result is awaited; it is bounds-checked before
     * use.
     */
    public int selectedPosition;
    public AppSelectAdapter adapter;
    /**
     * Set by AntivirusActivity for the dangerous list only; it may be null.
     */
    public ClickButtonListener clickButtonListener;

    public interface ClickButtonListener {
        void onSkipAll();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list_app_dangerous, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Works only inside AntivirusActivity; another host throws ClassCastException.
        AntivirusActivity activity = (AntivirusActivity) requireActivity();
        // Must come before the adapter is built, because it sets apps and the view fields.
        bind(view, activity);
        // The toolbar menu button opens the activity's popup menu, anchored to that button.
        view.findViewById(R.id.id_menu_toolbar).setOnClickListener(activity::showMenu);
        // The adapter wraps the same list object, so removing an app and calling notifyItemRemoved
        // keep the list and the rows in step.
        adapter = new AppSelectAdapter(apps, AppSelectAdapter.TYPE_SELECT.ONLY_VIEW, new DangerousAppItemClickListener(this));
        rcvApp.setLayoutManager(new LinearLayoutManager(activity));
        rcvApp.setAdapter(adapter);
        updateTitle();
    }

    protected void bind(View view, AntivirusActivity activity) {
        // The view fields must be set here, because tvToolbar is used two lines below.
        new ListAppDangerousFragment_ViewBinding(this, view);
        apps = activity.dangerousApps;
        tvToolbar.setText(R.string.av_dangerous_apps);
    }

    protected void updateTitle() {
        tvTitle.setText(getString(R.string.av_dangerous_found, apps.size()));
    }

    /**
     * Skip all goes to the listener when one is set; any other clicked view closes the whole
     * activity.
     */
    public void click(View view) {
        if (view.getId() == R.id.tv_skip_all) {
            if (clickButtonListener != null) {
                clickButtonListener.onSkipAll();
            }
        } else {
            requireActivity().finish();
        }
    }

    /** Back from the system uninstaller: drops the app once it is gone. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The check drops results for other requests, as well as a position that no longer fits
        // the current list.
        if (requestCode != 116 || selectedPosition < 0 || selectedPosition >= apps.size()) {
            return;
        }
        try {
            // The lookup succeeds when the app is still installed (the uninstall was cancelled),
            // and then nothing changes.
            requireContext().getPackageManager().getPackageInfo(apps.get(selectedPosition).applicationInfo.packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Example: apps [A, B, C], selectedPosition 1 and B is gone: the list becomes [A, C],
            // row 1 animates out and the title shows 2.
            apps.remove(selectedPosition);
            adapter.notifyItemRemoved(selectedPosition);
            updateTitle();
            // After the last app is removed, the activity shows the virus list or the result
            // screen.
            if (apps.isEmpty()) {
                ((AntivirusActivity) requireActivity()).showNextList();
            }
        }
    }
}
