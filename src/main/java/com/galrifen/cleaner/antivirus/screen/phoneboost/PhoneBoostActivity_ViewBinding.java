/*
 * Looks up each view the phone-boost screen needs inside a root view, casts it to its widget type
 * and stores it in the matching PhoneBoostActivity field. The select-all checkbox, the boost label
 * and the toolbar menu icon also get a debounced click listener. That listener forwards to the
 * activity's one click(View) method, which must tell them apart by the view it receives. All of
 * this happens once in the constructor, on the UI thread, after a layout holding these ids is
 * inflated.
 */
package com.galrifen.cleaner.antivirus.screen.phoneboost;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.widget.CpuScanView;
import com.galrifen.cleaner.antivirus.widget.PowerScanView;
import com.galrifen.cleaner.antivirus.widget.RocketScanView;

public class PhoneBoostActivity_ViewBinding implements Unbinder {
    /**
     * These hold the three clickable views for the life of this binding; no method of this class
     * reads them again.
     */
    public View selectAllView;
    public View boostView;
    public View menuToolbarView;

    @UiThread
    public PhoneBoostActivity_ViewBinding(PhoneBoostActivity target, View source) {
        // findRequiredView throws, naming the field, if the id is absent from source, and castView
        // throws if the view found is not of the given class, so a layout change fails binding at
        // once instead of leaving a null field.
        target.mRocketScanView = Utils.castView(Utils.findRequiredView(source, R.id.rocketScanView, "field 'mRocketScanView'"), R.id.rocketScanView, "field 'mRocketScanView'", RocketScanView.class);
        target.mCpuScanView = Utils.castView(Utils.findRequiredView(source, R.id.cpuScanView, "field 'mCpuScanView'"), R.id.cpuScanView, "field 'mCpuScanView'", CpuScanView.class);
        target.mPowerScanView = Utils.castView(Utils.findRequiredView(source, R.id.powerScanView, "field 'mPowerScanView'"), R.id.powerScanView, "field 'mPowerScanView'", PowerScanView.class);
        target.tvToolbar = Utils.castView(Utils.findRequiredView(source, R.id.tv_toolbar, "field 'tvToolbar'"), R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
        target.imBack = Utils.castView(Utils.findRequiredView(source, R.id.im_back_toolbar, "field 'imBack'"), R.id.im_back_toolbar, "field 'imBack'", ImageView.class);
        target.tvNumberAppKill = Utils.castView(Utils.findRequiredView(source, R.id.tv_num_appskill, "field 'tvNumberAppKill'"), R.id.tv_num_appskill, "field 'tvNumberAppKill'", TextView.class);
        target.llPhoneBooster = Utils.castView(Utils.findRequiredView(source, R.id.ll_phone_booster, "field 'llPhoneBooster'"), R.id.ll_phone_booster, "field 'llPhoneBooster'", RelativeLayout.class);
        target.rcvAppRunning = Utils.castView(Utils.findRequiredView(source, R.id.rcv_app, "field 'rcvAppRunning'"), R.id.rcv_app, "field 'rcvAppRunning'", RecyclerView.class);
        // This description names both the field and the click method, so one missing view reports
        // both bindings that depend on it.
        View view = Utils.findRequiredView(source, R.id.cb_select_all, "field 'cbSelectAll' and method 'click'");
        target.cbSelectAll = Utils.castView(view, R.id.cb_select_all, "field 'cbSelectAll'", CheckBox.class);
        selectAllView = view;
        // ButterKnife's debouncing ignores any click on a debounced view that arrives before the
        // main thread runs the re-enable step queued by the previous click, so a fast double tap
        // calls click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.tvContentHeader = Utils.castView(Utils.findRequiredView(source, R.id.tv_content_header, "field 'tvContentHeader'"), R.id.tv_content_header, "field 'tvContentHeader'", TextView.class);
        target.tvSelectAll = Utils.castView(Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll'"), R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_boost, "field 'tvBoost' and method 'click'");
        target.tvBoost = Utils.castView(view, R.id.tv_boost, "field 'tvBoost'", TextView.class);
        boostView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_menu_toolbar, "field 'imMenuToolbar' and method 'click'");
        target.imMenuToolbar = Utils.castView(view, R.id.id_menu_toolbar, "field 'imMenuToolbar'", ImageView.class);
        menuToolbarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.adsBanner = Utils.castView(Utils.findRequiredView(source, R.id.ads_banner, "field 'adsBanner'"), R.id.ads_banner, "field 'adsBanner'", LinearLayout.class);
    }

    /**
     * Does nothing: the target's fields and the listeners set above stay in place after unbinding.
     */
    @Override
    public void unbind() {
    }
}
