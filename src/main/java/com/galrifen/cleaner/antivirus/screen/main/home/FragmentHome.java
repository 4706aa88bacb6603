/*
 * Home tab that shows RAM and storage use on two circular indicators, above a four-column grid of
 * home functions that open through openFunction. Once the view exists, it registers a
 * HomeResumeObserver in the shared ObserverUtils list. It then reads usage through two background
 * tasks whose callbacks fill the views, and puts the activity's banner in the ad slot. The
 * observer is removed again in onDestroyView, so the registration lasts exactly as long as the
 * view.
 */
package com.galrifen.cleaner.antivirus.screen.main.home;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.adapter.FunctionAdapter;
import com.galrifen.cleaner.antivirus.data.TotalMemoryStorageTask;
import com.galrifen.cleaner.antivirus.data.TotalRamTask;
import com.galrifen.cleaner.antivirus.listener.ObserverPartener.ObserverUtils;
import com.galrifen.cleaner.antivirus.screen.BaseActivity;
import com.galrifen.cleaner.antivirus.screen.BaseFragment;
import com.galrifen.cleaner.antivirus.utils.Config;

import java.util.Arrays;

import app.ui.main.home.HomeResumeObserver;
import app.ui.main.home.MemoryUsageCallback;
import app.ui.main.home.StorageUsageCallback;
import progressindicator.CircularProgressIndicator;

/**
 * Home page: RAM and storage use in percent and the list of the app's functions.
 */
public class FragmentHome extends BaseFragment {
    public CircularProgressIndicator prgMemoryUsed;
    public TextView tvMemoryUsed;
    public CircularProgressIndicator prgStorageUsed;
    public TextView tvStorageUsed;
    public RecyclerView rcvFunction;
    public LinearLayout llAds;
    public HomeResumeObserver resumeObserver;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        prgMemoryUsed = view.findViewById(R.id.prg_memory_used);
        tvMemoryUsed = view.findViewById(R.id.tv_memory_used);
        prgStorageUsed = view.findViewById(R.id.prg_storage_used);
        tvStorageUsed = view.findViewById(R.id.tv_storage_used);
        llAds = view.findViewById(R.id.ll_ads_home);
        rcvFunction = view.findViewById(R.id.rcv_function);
        // Four columns; each entry of Config.HOME_FUNCTIONS becomes one cell in array order, and a
        // tap goes to the base class's openFunction.
        rcvFunction.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rcvFunction.setAdapter(new FunctionAdapter(Arrays.asList(Config.HOME_FUNCTIONS), this::openFunction));
        resumeObserver = new HomeResumeObserver(this);
        // The observer list is shared across the app, so this entry is removed in onDestroyView;
        // otherwise the list would keep a fragment with a destroyed view reachable.
        ObserverUtils.getInstance().observers.add(resumeObserver);
        refreshData();
        checkLoadAds();
    }

    /** Reads RAM and storage use again; the callbacks fill the views. */
    public void refreshData() {
        // Both tasks run on the thread pool rather than AsyncTask's default serial executor, so
        // the RAM and storage reads run side by side. requireContext throws if the fragment is not
        // attached.
        new TotalRamTask(requireContext(), new MemoryUsageCallback(this)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        new TotalMemoryStorageTask(new StorageUsageCallback(this)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /** Puts the engine's banner into the home's ad slot. */
    public void checkLoadAds() {
        if (llAds != null && getActivity() instanceof BaseActivity) {
            // Clearing first means a second call replaces the banner instead of stacking another.
            // The null check covers calls made before onViewCreated, and the type check covers
            // hosts that lack getAdView.
            llAds.removeAllViews();
            llAds.addView(((BaseActivity) getActivity()).getAdView());
        }
    }

    @Override
    public void onDestroyView() {
        ObserverUtils.getInstance().observers.remove(resumeObserver);
        super.onDestroyView();
    }
}
