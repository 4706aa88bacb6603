/*
 * Any item picked from the gesture unlock screen's popup menu opens security settings in
 * forgot-password mode, because the chosen item is never inspected.
 */
package app.lock.menu;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.galrifen.cleaner.antivirus.lock.activities.lock.GestureUnlockLockActivity;
import com.galrifen.cleaner.antivirus.lock.activities.setting.SecuritySettingActivity;

public final class GestureUnlockForgotPassListener implements PopupMenu.OnMenuItemClickListener {
  public final GestureUnlockLockActivity activity;

  @Override
  public final boolean onMenuItemClick(MenuItem menuItem) {
    SecuritySettingActivity.open(this.activity, SecuritySettingActivity.TYPE_OPEN.FORGOT_PASS);
    // Returning true marks the menu click as handled, so it goes no further.
    return true;
  }

  public GestureUnlockForgotPassListener(GestureUnlockLockActivity activity) {
    this.activity = activity;
  }
}
