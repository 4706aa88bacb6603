/*
 * Provides one shared click handler for the app selection adapter; its callback does nothing, so
 * tapping a row has no effect.
 */
package app.ui.appselect;

import com.galrifen.cleaner.antivirus.adapter.AppSelectAdapter;

public final class AppSelectItemClickListener implements AppSelectAdapter.ItemClickListener {
    /**
     * Shared because the listener holds no state.
     */
    public static final AppSelectItemClickListener instance = new AppSelectItemClickListener();

    // Item clicks are ignored
    @Override
    public final void onItemClick(int position) {
    }
}
