/*
 * Popup menu handler for the phone boost screen: any menu item it is attached to opens the app
 * selection screen in its IGNORE mode.
 */
package app.ui.callbacks.menu;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.galrifen.cleaner.antivirus.screen.listAppSelect.AppSelectActivity;
import com.galrifen.cleaner.antivirus.screen.phoneboost.PhoneBoostActivity;

import java.util.Objects;

public final class PhoneBoostIgnoreListener implements PopupMenu.OnMenuItemClickListener {
    public final PhoneBoostActivity activity;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        Objects.requireNonNull(activity);
        AppSelectActivity.open(activity, AppSelectActivity.TYPE_SCREEN.IGNORE);
        // Returning true marks the click as consumed, so the popup menu does not pass it on.
        return true;
    }

    public PhoneBoostIgnoreListener(PhoneBoostActivity activity) {
        this.activity = activity;
    }
}
