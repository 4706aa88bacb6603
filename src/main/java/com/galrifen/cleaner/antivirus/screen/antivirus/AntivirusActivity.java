/*
 * Runs an app scan on a pool thread and shows each app name as it is scanned. When the scan ends,
 * it takes the dangerous apps and the viruses into two public lists, and the list fragments edit
 * those same list objects. showNextList is the single step forward: the dangerous list first, then
 * the viruses, then the result screen once both lists are empty. After the scan has finished,
 * returning to this screen removes whitelisted packages and redraws the screen when that changed
 * anything.
 */
package com.galrifen.cleaner.antivirus.screen.antivirus;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.data.TaskScanAntivirus;
import com.galrifen.cleaner.antivirus.model.TaskInfo;
import com.galrifen.cleaner.antivirus.screen.BaseActivity;
import com.galrifen.cleaner.antivirus.screen.antivirus.fragment.ListAppDangerousFragment;
import com.galrifen.cleaner.antivirus.screen.antivirus.fragment.ListAppVirusFragment;
import com.galrifen.cleaner.antivirus.screen.listAppSelect.AppSelectActivity;
import com.galrifen.cleaner.antivirus.utils.Config;
import com.galrifen.cleaner.antivirus.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.antivirus.AntivirusClearListener;
import app.antivirus.AntivirusMenuClickListener;

/** Scans the apps, then shows the dangerous apps, then the viruses, then the result. */
public class AntivirusActivity extends BaseActivity implements TaskScanAntivirus.OnScanListener {
    /**
     * The fragments hold this same list object and remove uninstalled apps from it, so
     * showNextList sees their removals.
     */
    public List<TaskInfo> dangerousApps = new ArrayList<>();
    public List<TaskInfo> virusApps = new ArrayList<>();
    /**
     * Set once onScanFinished has filled the lists; onRestart filters only after that.
     */
    private boolean scanFinished;
    private TextView tvScanning;
    private View llScan;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_antivirus);
        llScan = findViewById(R.id.ll_scan);
        tvScanning = findViewById(R.id.tv_scanning);
        ((TextView) findViewById(R.id.tv_toolbar)).setText(R.string.av_title);
        // This activity is passed as both arguments; as the OnScanListener it receives onScanning
        // and onScanFinished, and the shared thread pool lets the task run beside other
        // AsyncTasks.
        new TaskScanAntivirus(this, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void showMenu(View anchor) {
        PopupMenu menu = new PopupMenu(this, anchor);
        menu.getMenu().add(R.string.av_whitelist);
        // The listener gets this activity; the only item in the menu is the whitelist entry added
        // just above.
        menu.setOnMenuItemClickListener(new AntivirusMenuClickListener(this));
        menu.show();
    }

    @Override
    public void onScanning(String appName) {
        tvScanning.setText(appName);
    }

    @Override
    public void onScanFinished(List<TaskInfo> dangerous, List<TaskInfo> viruses) {
        // addAll fills the existing lists rather than replacing them, so every holder of these
        // lists keeps the same objects.
        dangerousApps.addAll(dangerous);
        virusApps.addAll(viruses);
        scanFinished = true;
        // If the user left during the scan, neither a fragment nor the result screen is opened.
        if (!isFinishing()) {
            showNextList();
        }
    }

    /** Back from the whitelist: drops the apps put on it. */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (scanFinished) {
            List<String> whitelist = PreferenceUtils.getSelectedApps(AppSelectActivity.TYPE_SCREEN.WHILE_LIST_VIRUS);
            boolean changed = false;
            // Iterator.remove allows removal during the walk; removing through the list itself
            // would throw ConcurrentModificationException.
            for (List<TaskInfo> list : new List[]{dangerousApps, virusApps}) {
                for (Iterator<TaskInfo> it = list.iterator(); it.hasNext(); ) {
                    // Example: whitelist ["a.b"] and dangerous apps a.b and c.d: a.b is removed,
                    // changed becomes true, and the screen is rebuilt showing only c.d.
                    if (whitelist.contains(it.next().applicationInfo.packageName)) {
                        it.remove();
                        changed = true;
                    }
                }
            }
            // The fragment is replaced only when something was removed, so a return with nothing
            // whitelisted keeps the list on screen as it was.
            if (changed) {
                showNextList();
            }
        }
    }

    /** Shows the next non-empty list, or the result screen once both are empty. */
    public void showNextList() {
        if (!dangerousApps.isEmpty()) {
            ListAppDangerousFragment fragment = new ListAppDangerousFragment();
            // Only the dangerous list gets the skip-all listener; the virus fragment's listener
            // stays null.
            fragment.clickButtonListener = new AntivirusClearListener(this);
            showList(fragment);
        } else if (!virusApps.isEmpty()) {
            showList(new ListAppVirusFragment());
        } else {
            // This also covers a scan that found nothing; finish keeps Back from returning to an
            // empty scan screen.
            openResultScreen(Config.FUNCTION.ANTIVIRUS);
            finish();
        }
    }

    private void showList(Fragment fragment) {
        llScan.setVisibility(View.GONE);
        // replace keeps one fragment in the container; commitAllowingStateLoss avoids the
        // IllegalStateException that commit throws when this runs after the state has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_fragment, fragment).commitAllowingStateLoss();
    }
}
