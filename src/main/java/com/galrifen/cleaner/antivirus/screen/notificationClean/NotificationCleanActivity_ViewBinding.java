/*
 * Binds a NotificationCleanActivity's views by resource id and sends taps on the menu icon and the
 * clean button to the activity's click method. Both listeners are ButterKnife
 * DebouncingOnClickListeners, which suppress taps that arrive in quick succession.
 */
package com.galrifen.cleaner.antivirus.screen.notificationClean;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrifen.cleaner.antivirus.R;

public class NotificationCleanActivity_ViewBinding implements Unbinder {

    /**
     * These hold the two views that get click listeners in the constructor.
     */
    public View imActionToolbarView;
    public View tvCleanView;

    @UiThread
    public NotificationCleanActivity_ViewBinding(final NotificationCleanActivity target, View source) {
        target.imBackToolbar = Utils.castView(Utils.findRequiredView(source, R.id.im_back_toolbar, "field 'imBackToolbar'"), R.id.im_back_toolbar, "field 'imBackToolbar'", ImageView.class);
        target.tvToolbar = Utils.castView(Utils.findRequiredView(source, R.id.tv_toolbar, "field 'tvToolbar'"), R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
        // One lookup serves both the field and the listener, so the error text names both uses.
        View view = Utils.findRequiredView(source, R.id.id_menu_toolbar, "field 'imActionToolbar' and method 'click'");
        target.imActionToolbar = Utils.castView(view, R.id.id_menu_toolbar, "field 'imActionToolbar'", ImageView.class);
        imActionToolbarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.rcvNotificaiton = Utils.castView(Utils.findRequiredView(source, R.id.rcv_notification, "field 'rcvNotificaiton'"), R.id.rcv_notification, "field 'rcvNotificaiton'", RecyclerView.class);
        // llEmpty is stored as a plain View, so no cast is needed.
        target.llEmpty = Utils.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
        target.adsBanner = Utils.castView(Utils.findRequiredView(source, R.id.ads_banner, "field 'adsBanner'"), R.id.ads_banner, "field 'adsBanner'", LinearLayout.class);
        // The local variable is reused here. The clean view gets only a listener and no activity
        // field, and it shares target.click with the menu icon, which receives the tapped view.
        view = Utils.findRequiredView(source, R.id.tv_clean, "method 'click'");
        tvCleanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    /**
     * Unbinding does no work, so fields and listeners stay set.
     */
    @Override
    public void unbind() {
    }
}
