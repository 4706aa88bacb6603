/*
 * Binds the same toolbar, list and title views as the dangerous-app list onto
 * ListAppVirusFragment, with the back icon as its only click target. Each lookup throws on a
 * missing id or a wrong view type. So once the constructor returns, all four target fields are
 * non-null.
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

public class ListAppVirusFragment_ViewBinding implements Unbinder {

    public View imBackToolbarView;

    @UiThread
    public ListAppVirusFragment_ViewBinding(final ListAppVirusFragment target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.im_back_toolbar, "field 'imBackToolbar' and method 'click'");
        // The found view is reused for the typed field and the listener rather than looked up
        // twice. imBackToolbarView keeps the untyped reference.
        target.imBackToolbar = Utils.castView(view, R.id.im_back_toolbar, "field 'imBackToolbar'", ImageView.class);
        imBackToolbarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });

        target.tvToolbar = Utils.castView(Utils.findRequiredView(source, R.id.tv_toolbar, "field 'tvToolbar'"), R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
        // The list is cast to androidx RecyclerView, so the layout must use that class or a
        // subclass.
        target.rcvApp = Utils.castView(Utils.findRequiredView(source, R.id.rcv_app, "field 'rcvApp'"), R.id.rcv_app, "field 'rcvApp'", androidx.recyclerview.widget.RecyclerView.class);
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
