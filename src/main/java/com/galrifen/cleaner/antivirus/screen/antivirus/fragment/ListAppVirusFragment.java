/*
 * Reuses the dangerous list's rows, click handling and uninstall-result handling. Only the layout,
 * the bound list, the toolbar text and the title string change. AntivirusActivity gives it no
 * skip-all listener, so its skip-all does nothing.
 */
package com.galrifen.cleaner.antivirus.screen.antivirus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.screen.antivirus.AntivirusActivity;

/** The viruses (AntivirusActivity.virusApps): the same uninstall rows, without skipping. */
public class ListAppVirusFragment extends ListAppDangerousFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list_app_virus, container, false);
    }

    @Override
    protected void bind(View view, AntivirusActivity activity) {
        new ListAppVirusFragment_ViewBinding(this, view);
        // The activity's virus list object, so removals made here reach showNextList.
        apps = activity.virusApps;
        tvToolbar.setText(R.string.av_viruses);
    }

    @Override
    protected void updateTitle() {
        tvTitle.setText(getString(R.string.av_viruses_found, apps.size()));
    }
}
