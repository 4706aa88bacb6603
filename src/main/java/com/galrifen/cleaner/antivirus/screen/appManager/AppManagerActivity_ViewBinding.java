/*
 * Finds five views in the source view by resource id, casts each to its expected type, and stores
 * it in a field of an AppManagerActivity using ButterKnife's Utils helpers. All of this happens
 * once, in the constructor, on the UI thread.
 */
package com.galrifen.cleaner.antivirus.screen.appManager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;
import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.widget.AnimatedExpandableListView;

public class AppManagerActivity_ViewBinding implements Unbinder {

    @UiThread
    public AppManagerActivity_ViewBinding(AppManagerActivity target, View source) {
        // findRequiredView throws if the id is absent from the layout, and castView throws if the
        // view is not of the given class. The quoted field text is used only in those error
        // messages.
        target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'", AnimatedExpandableListView.class);
        target.imBackToolbar = Utils.castView(Utils.findRequiredView(source, R.id.im_back_toolbar, "field 'imBackToolbar'"), R.id.im_back_toolbar, "field 'imBackToolbar'", ImageView.class);
        target.tvToolbar = Utils.castView(Utils.findRequiredView(source, R.id.tv_toolbar, "field 'tvToolbar'"), R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
        target.mGoogleProgressBar = Utils.castView(Utils.findRequiredView(source, R.id.google_progress, "field 'mGoogleProgressBar'"), R.id.google_progress, "field 'mGoogleProgressBar'", GoogleProgressBar.class);
        target.adsBanner = Utils.castView(Utils.findRequiredView(source, R.id.ads_banner, "field 'adsBanner'"), R.id.ads_banner, "field 'adsBanner'", LinearLayout.class);
    }

    /**
     * Does nothing, so the activity's fields keep their views after unbinding.
     */
    @Override
    public void unbind() {
    }
}
