/*
 * Handles a tap on any item of the antivirus popup menu by opening the app selection screen in its
 * WHILE_LIST_VIRUS mode, whichever item was chosen.
 */
package app.antivirus;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.galrifen.cleaner.antivirus.screen.antivirus.AntivirusActivity;
import com.galrifen.cleaner.antivirus.screen.listAppSelect.AppSelectActivity;

public final class AntivirusMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final AntivirusActivity activity;
    public AntivirusMenuClickListener(final AntivirusActivity activity){this.activity=activity;}

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        AppSelectActivity.open(activity, AppSelectActivity.TYPE_SCREEN.WHILE_LIST_VIRUS);
        // Returning true marks the click as consumed by this listener.
        return true;
    }
}
