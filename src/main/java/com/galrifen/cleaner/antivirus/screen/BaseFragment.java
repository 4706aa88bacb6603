/*
 * Base fragment that pads an optional layout_padding view by the status bar height and sets up the
 * status bar, as BaseActivity.setContentView does, and forwards function launches to its host.
 */
package com.galrifen.cleaner.antivirus.screen;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.utils.Config;
import com.galrifen.cleaner.antivirus.utils.Toolbox;

public class BaseFragment extends Fragment {
    public View paddingLayout;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        paddingLayout = view.findViewById(R.id.layout_padding);
        if(paddingLayout!= null){
            if(Toolbox.getStatusBarHeight(getActivity()) > 0){
                paddingLayout.setPadding(0,Toolbox.getStatusBarHeight(getActivity()),0,0);
            }
            Toolbox.setupStatusBar(getActivity());
        }
    }

    /** Opens a function through the hosting screen. */
    public void openFunction(Config.FUNCTION function) {
        // Does nothing when the fragment is detached, since getActivity() is then null and fails
        // instanceof, or when the host is some other activity type.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).openFunction(function);
        }
    }
}
