/*
 * Handles the popup menu that SelfUnlockMenuClickListener builds on each click: whichever item is
 * picked, it opens security settings in forgot-password mode and returns true to consume the
 * click.
 */
package app.lock.menu;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.galrifen.cleaner.antivirus.lock.activities.lock.GestureSelfUnlockLockActivity;
import com.galrifen.cleaner.antivirus.lock.activities.setting.SecuritySettingActivity;

public final class SelfUnlockForgotPassListener implements PopupMenu.OnMenuItemClickListener {
  public final GestureSelfUnlockLockActivity activity;

  @Override
  public final boolean onMenuItemClick(MenuItem menuItem) {
    SecuritySettingActivity.open(this.activity, SecuritySettingActivity.TYPE_OPEN.FORGOT_PASS);
    return true;
  }

  public SelfUnlockForgotPassListener(GestureSelfUnlockLockActivity activity) {
    this.activity = activity;
  }
}
