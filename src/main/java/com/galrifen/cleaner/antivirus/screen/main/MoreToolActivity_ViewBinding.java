/*
 * Assigns MoreToolActivity's back, title and adsBanner fields from views found by id under source,
 * each cast to its field's type. A missing id or a wrong type throws IllegalStateException naming
 * the field.
 */
package com.galrifen.cleaner.antivirus.screen.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrifen.cleaner.antivirus.R;

public class MoreToolActivity_ViewBinding implements Unbinder {
  @UiThread
  public MoreToolActivity_ViewBinding(MoreToolActivity target, View source) {
    // These toolbar and banner ids are the same ones AppSelectActivity_ViewBinding reads.
    target.back = Utils.castView(Utils.findRequiredView(source, R.id.im_back_toolbar, "field 'back'"), R.id.im_back_toolbar, "field 'back'", ImageView.class);
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.tv_toolbar, "field 'title'"), R.id.tv_toolbar, "field 'title'", TextView.class);
    target.adsBanner = Utils.castView(Utils.findRequiredView(source, R.id.ads_banner, "field 'adsBanner'"), R.id.ads_banner, "field 'adsBanner'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
