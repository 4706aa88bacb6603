/*
 * Binds an inflated layout's views to fields of ScanAppUninstallActivity and wires three click
 * targets. The constructor runs once on the UI thread. It assigns the required views onto the
 * activity, then attaches debounced listeners that forward the tapped view to the activity's
 * single click method.
 */
package com.galrifen.cleaner.antivirus.screen.antivirus;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrifen.cleaner.antivirus.R;

public class ScanAppUninstallActivity_ViewBinding implements Unbinder {

    public View tvCancel, tvClean, layoutPadding;

    @UiThread
    public ScanAppUninstallActivity_ViewBinding(final ScanAppUninstallActivity target, View source) {
        // findRequiredView throws if the id is missing under source. A layout lacking any of these
        // ids fails here instead of leaving a null field.
        target.llDeleting = Utils.findRequiredView(source, R.id.ll_deleting, "field 'llDeleting'");
        target.llContent = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent'");
        // castView also checks the view's type, and fails if ic_fan is not an ImageView.
        target.imFan = Utils.castView(Utils.findRequiredView(source, R.id.ic_fan, "field 'imFan'"), R.id.ic_fan, "field 'imFan'", ImageView.class);
        target.tvContent = Utils.castView(Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'", TextView.class);

        View view;
        // The cancel, clean and padding views all reach the same target.click, so that method must
        // tell them apart by the view passed in.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'click'");
        tvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_clean, "method 'click'");
        tvClean = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_padding, "method 'click'");
        layoutPadding = view;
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
