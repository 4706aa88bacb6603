/*
 * Binds a settings screen's views into its activity and routes their taps. The constructor looks
 * up each view by resource id inside the given root, casts it to the expected widget type and
 * stores it in a field of the target. Seven switches and five row layouts get a debouncing click
 * listener that passes the tapped view to the target's one click(View) method, so that method
 * receives every tap and must tell them apart by the view it is given. The clickable views are
 * also kept in this object's public fields.
 */
package com.galrifen.cleaner.antivirus.screen.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrifen.cleaner.antivirus.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Must run on the main thread after the layout holding every listed id is inflated into source.
   * findRequiredView throws when an id is absent, so one missing view stops binding of everything
   * after it.
   */
  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    // The quoted text is used only to build the error message when the view is missing or has the
    // wrong type; it does not affect the lookup.
    target.imBack = Utils.castView(Utils.findRequiredView(source, R.id.im_back_toolbar, "field 'imBack'"), R.id.im_back_toolbar, "field 'imBack'", ImageView.class);
    target.tvToolbar = Utils.castView(Utils.findRequiredView(source, R.id.tv_toolbar, "field 'tvToolbar'"), R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
    // A single local is reused for each clickable view, so each block must finish its cast, field
    // store and listener before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.sw_uninstall_scan, "field 'swUninstall' and method 'click'");
    // The switches are both fields of the target and click sources, so click(View) can read or
    // change their checked state through these fields.
    target.swUninstall = Utils.castView(view, R.id.sw_uninstall_scan, "field 'swUninstall'", SwitchCompat.class);
    viewUninstallScan = view;
    // DebouncingOnClickListener ignores further taps until the main thread has finished handling
    // the current one, so a quick double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_install_scan, "field 'swInstall' and method 'click'");
    target.swInstall = Utils.castView(view, R.id.sw_install_scan, "field 'swInstall'", SwitchCompat.class);
    viewInstallScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_phone_boost, "field 'swPhoneBoost' and method 'click'");
    target.swPhoneBoost = Utils.castView(view, R.id.sw_phone_boost, "field 'swPhoneBoost'", SwitchCompat.class);
    viewPhoneBoost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_cpu_cooler, "field 'swCpuCooler' and method 'click'");
    target.swCpuCooler = Utils.castView(view, R.id.sw_cpu_cooler, "field 'swCpuCooler'", SwitchCompat.class);
    viewCpuCooler = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_battery_save, "field 'swBatterySave' and method 'click'");
    target.swBatterySave = Utils.castView(view, R.id.sw_battery_save, "field 'swBatterySave'", SwitchCompat.class);
    viewBatterySave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_protection_real_time, "field 'swProtectRealTime' and method 'click'");
    target.swProtectRealTime = Utils.castView(view, R.id.sw_protection_real_time, "field 'swProtectRealTime'", SwitchCompat.class);
    viewProtectionRealTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_notificaiton_toggle, "field 'swNotificationToggle' and method 'click'");
    target.swNotificationToggle = Utils.castView(view, R.id.sw_notificaiton_toggle, "field 'swNotificationToggle'", SwitchCompat.class);
    viewNotificationToggle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // These text views and the banner container are bound as fields only; tapping them does not
    // reach click.
    target.tvTimeRemind = Utils.castView(Utils.findRequiredView(source, R.id.tv_time_junk_remind, "field 'tvTimeRemind'"), R.id.tv_time_junk_remind, "field 'tvTimeRemind'", TextView.class);
    target.tvTimeDnd = Utils.castView(Utils.findRequiredView(source, R.id.tv_time_dnd, "field 'tvTimeDnd'"), R.id.tv_time_dnd, "field 'tvTimeDnd'", TextView.class);
    target.bannerAds = Utils.castView(Utils.findRequiredView(source, R.id.ads_banner, "field 'bannerAds'"), R.id.ads_banner, "field 'bannerAds'", LinearLayout.class);
    // The row layouts from here on get no field on the target and are looked up only to receive
    // the shared click listener.
    view = Utils.findRequiredView(source, R.id.ll_create_shortcut, "method 'click'");
    viewCreateShortcut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_app_protected, "method 'click'");
    viewAppProtected = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ignore_list, "method 'click'");
    viewIgnoreList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_junk_reminder, "method 'click'");
    viewJunkReminder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dissturb, "method 'click'");
    viewDisturb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  /**
   * Each public field holds a view that was given a listener in the constructor, one per clickable
   * id, in the same order as the lookups.
   */
  public View viewUninstallScan;

  public View viewInstallScan;

  public View viewPhoneBoost;

  public View viewCpuCooler;

  public View viewBatterySave;

  public View viewProtectionRealTime;

  public View viewNotificationToggle;

  public View viewCreateShortcut;

  public View viewAppProtected;

  public View viewIgnoreList;

  public View viewJunkReminder;

  public View viewDisturb;

  @Override
  public void unbind() {
  }
}
