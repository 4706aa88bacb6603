/*
 * Connects an AppSelectActivity to its inflated layout. Each required view is found by id under
 * source, cast to its field's type and stored on the target. The toolbar menu view also sends its
 * clicks to the target's clickBack. A missing id or a wrong view type throws rather than leaving a
 * field null, so the layout must already be inflated when this runs.
 */
package com.galrifen.cleaner.antivirus.screen.listAppSelect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;
import com.galrifen.cleaner.antivirus.R;

public class AppSelectActivity_ViewBinding implements Unbinder {
  /**
   * Holds the same view as imActionToolbar, which is the view that carries the click listener.
   */
  public View actionToolbarView;

  @UiThread
  public AppSelectActivity_ViewBinding(final AppSelectActivity target, View source) {
    // findRequiredView throws IllegalStateException naming the quoted field when the id is absent
    // under source. castView throws the same way when the view found is not an ImageView.
    target.imBack = Utils.castView(Utils.findRequiredView(source, R.id.im_back_toolbar, "field 'imBack'"), R.id.im_back_toolbar, "field 'imBack'", ImageView.class);
    target.tvToolbar = Utils.castView(Utils.findRequiredView(source, R.id.tv_toolbar, "field 'tvToolbar'"), R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
    target.rcvApp = Utils.castView(Utils.findRequiredView(source, R.id.rcv_app, "field 'rcvApp'"), R.id.rcv_app, "field 'rcvApp'", RecyclerView.class);
    target.mGoogleProgressBar = Utils.castView(Utils.findRequiredView(source, R.id.google_progress, "field 'mGoogleProgressBar'"), R.id.google_progress, "field 'mGoogleProgressBar'", GoogleProgressBar.class);
    target.tvContent = Utils.castView(Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'", TextView.class);
    View view;
    // One lookup feeds both the imActionToolbar field and the click handler, so the description
    // names both.
    view = Utils.findRequiredView(source, R.id.id_menu_toolbar, "field 'imActionToolbar' and method 'clickBack'");
    target.imActionToolbar = Utils.castView(view, R.id.id_menu_toolbar, "field 'imActionToolbar'", ImageView.class);
    actionToolbarView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click is handled, so
    // a quick double tap calls clickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.clickBack(clickedView);
        }
      });
    target.bannerAds = Utils.castView(Utils.findRequiredView(source, R.id.ads_banner, "field 'bannerAds'"), R.id.ads_banner, "field 'bannerAds'", LinearLayout.class);
  }

  /**
   * Clears nothing, so the target keeps its view fields and the menu view keeps its listener.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
