/*
 * Switches the main activity's home view pager to match the bottom navigation selection: home is
 * page 0, tools is page 1 and the personal entry is page 2.
 */
package app.ui.main;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.screen.main.MainActivity;

public final class BottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity mainActivity;

    public BottomNavListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {

        MainActivity mainActivity = this.mainActivity;

        int itemId = menuItem.getItemId();
        if (itemId == R.id.navigation_home) {
            mainActivity.mViewPagerHome.setCurrentItem(0);
            return true;
        } else if (itemId == R.id.navigation_tools) {
            mainActivity.mViewPagerHome.setCurrentItem(1);
            return true;
        } else if (itemId != R.id.navigation_persional) {
            return false;
        } else {
            mainActivity.mViewPagerHome.setCurrentItem(2);
            return true;
        }
    }
}
