package app.lock.menu;

import android.view.View;
import android.widget.PopupMenu;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.lock.activities.lock.GestureSelfUnlockLockActivity;

public final class SelfUnlockMenuClickListener implements View.OnClickListener {
  public final GestureSelfUnlockLockActivity activity;

  @Override
  public final void onClick(View view) {
    // A new popup is built on every click, anchored to moreButton; any item chosen in it opens the
    // forgot-password flow.
    PopupMenu menu = new PopupMenu(this.activity, this.activity.moreButton);
    menu.getMenuInflater().inflate(R.menu.unlock_menu, menu.getMenu());
    menu.setOnMenuItemClickListener(new SelfUnlockForgotPassListener(this.activity));
    menu.show();
  }

  public SelfUnlockMenuClickListener(GestureSelfUnlockLockActivity activity) {
    this.activity = activity;
  }
}
