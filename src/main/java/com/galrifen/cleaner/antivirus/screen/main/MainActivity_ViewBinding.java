/*
 * Fills MainActivity's bottom navigation, home pager, toolbar, drawer and root layout fields from
 * views found by id under source. Each view is cast to its field's type. A missing id or a
 * mismatched type throws IllegalStateException during construction, so every field is set once the
 * constructor returns.
 */
package com.galrifen.cleaner.antivirus.screen.main;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.widget.CustomViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    target.mBottomNavigationView = Utils.castView(Utils.findRequiredView(source, R.id.bottom_control_view, "field 'mBottomNavigationView'"), R.id.bottom_control_view, "field 'mBottomNavigationView'", BottomNavigationView.class);
    // The cast is to the project's CustomViewPager, so the view with this id must be that class or
    // a subclass of it.
    target.mViewPagerHome = Utils.castView(Utils.findRequiredView(source, R.id.viewpager_home, "field 'mViewPagerHome'"), R.id.viewpager_home, "field 'mViewPagerHome'", CustomViewPager.class);
    target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.main_toolbar, "field 'mToolbar'"), R.id.main_toolbar, "field 'mToolbar'", Toolbar.class);
    target.drawer = Utils.castView(Utils.findRequiredView(source, R.id.drawer_layout, "field 'drawer'"), R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.rootLayout = Utils.castView(Utils.findRequiredView(source, R.id.rl_root_layout, "field 'rootLayout'"), R.id.rl_root_layout, "field 'rootLayout'", RelativeLayout.class);
  }

  /**
   * Clears nothing, so the target keeps every view reference set by the constructor.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
