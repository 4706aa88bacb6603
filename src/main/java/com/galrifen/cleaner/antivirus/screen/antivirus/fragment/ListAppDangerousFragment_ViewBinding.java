/*
 * Binds a fragment's toolbar, list and title views onto ListAppDangerousFragment fields. Taps on
 * the back icon and the skip-all view are routed to the fragment's click method. The back icon's
 * view is looked up once and serves both as the typed imBackToolbar field and as the listener
 * host, with the raw View kept in imBackToolbarView. The skip-all view is held only by this
 * binding, not by the target.
 */
package com.galrifen.cleaner.antivirus.screen.antivirus.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrifen.cleaner.antivirus.R;

public class ListAppDangerousFragment_ViewBinding implements Unbinder {

    public View imBackToolbarView, tvSkipAll;

    @UiThread
    public ListAppDangerousFragment_ViewBinding(final ListAppDangerousFragment target, View source) {
        View view;
        // The description names both the field and the method, so a lookup failure message reports
        // both uses of this id.
        view = Utils.findRequiredView(source, R.id.im_back_toolbar, "field 'imBackToolbar' and method 'click'");
        target.imBackToolbar = Utils.castView(view, R.id.im_back_toolbar, "field 'imBackToolbar'", ImageView.class);
        imBackToolbarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });

        target.tvToolbar = Utils.castView(Utils.findRequiredView(source, R.id.tv_toolbar, "field 'tvToolbar'"), R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
        target.rcvApp = Utils.castView(Utils.findRequiredView(source, R.id.rcv_app, "field 'rcvApp'"), R.id.rcv_app, "field 'rcvApp'", androidx.recyclerview.widget.RecyclerView.class);
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_skip_all, "method 'click'");
        tvSkipAll = view;
        // DebouncingOnClickListener ignores further taps until its posted reset runs on the main
        // thread, so a rapid double tap reaches click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
