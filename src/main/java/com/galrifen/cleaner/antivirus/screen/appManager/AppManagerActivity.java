/*
 * Lists installed apps in expandable groups. Every resume clears the groups, shows the progress
 * bar and starts ManagerConnect on the thread pool, and the result goes to
 * AppManagerConnectListener, which is built with this activity. AppListAdapter reads groupItems
 * directly: each GroupItemAppManager is a group and its ApplicationInfo entries are the children.
 * Tapping a child opens that app's system details screen, and the row's uninstall button sends
 * ACTION_DELETE. Both use the same package URI.
 */
package com.galrifen.cleaner.antivirus.screen.appManager;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.data.ManagerConnect;
import com.galrifen.cleaner.antivirus.model.GroupItemAppManager;
import com.galrifen.cleaner.antivirus.screen.BaseActivity;
import com.galrifen.cleaner.antivirus.widget.AnimatedExpandableListView;
import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.appmanager.AppManagerConnectListener;

/** Installed user apps; a row opens the app's system details, its button uninstalls it. */
public class AppManagerActivity extends BaseActivity {
    public AnimatedExpandableListView mRecyclerView;
    public ImageView imBackToolbar;
    public TextView tvToolbar;
    public GoogleProgressBar mGoogleProgressBar;
    public LinearLayout adsBanner;
    /**
     * A main-looper handler; here it is used only to drop pending runs of listUpdater.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable listUpdater;
    /**
     * The adapter reads this list live, so every change needs notifyDataSetChanged.
     */
    public List<GroupItemAppManager> groupItems = new ArrayList<>();
    public AppListAdapter adapter = new AppListAdapter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_manager);
        // Sets the view fields from the decor view; they must exist before mRecyclerView is used.
        new AppManagerActivity_ViewBinding(this, getWindow().getDecorView());
        mRecyclerView.setAdapter(adapter);
        // Returning true marks the child click as handled.
        mRecyclerView.setOnChildClickListener((parent, v, group, child, id) -> {
            openApp(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, adapter.getChild(group, child));
            return true;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Drops any pending run of listUpdater before the reload starts.
        handler.removeCallbacks(listUpdater);
        // Collapsed only when a group 0 exists, so a fresh load does not inherit an expanded
        // group.
        if (!groupItems.isEmpty()) {
            mRecyclerView.collapseGroup(0);
        }
        // Reloading on every resume makes an app uninstalled from here disappear when the user
        // returns.
        groupItems.clear();
        adapter.notifyDataSetChanged();
        mGoogleProgressBar.setVisibility(View.VISIBLE);
        new ManagerConnect(this, new AppManagerConnectListener(this)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    void openApp(String action, ApplicationInfo app) {
        // Builds "package:<name>", e.g. package:com.example, the form both the details-settings
        // action and ACTION_DELETE use to name an app.
        startActivity(new Intent(action, Uri.fromParts("package", app.packageName, null)));
    }

    public class AppListAdapter extends BaseExpandableListAdapter {
        @Override
        public int getGroupCount() {
            return groupItems.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return groupItems.get(groupPosition).apps.size();
        }

        @Override
        public GroupItemAppManager getGroup(int groupPosition) {
            return groupItems.get(groupPosition);
        }

        @Override
        public ApplicationInfo getChild(int groupPosition, int childPosition) {
            return groupItems.get(groupPosition).apps.get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
            // Inflated only when no recycled view is given; the group checkbox is hidden once, at
            // inflation, since a recycled view already has it hidden.
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clean_group, parent, false);
                view.findViewById(R.id.cb_group).setVisibility(View.GONE);
            }
            ((TextView) view.findViewById(R.id.tv_group_title)).setText(getGroup(groupPosition).title);
            ((TextView) view.findViewById(R.id.tv_group_size)).setText(String.valueOf(getGroup(groupPosition).count));
            return view;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_manager_child, parent, false);
            }
            ApplicationInfo app = getChild(groupPosition, childPosition);
            PackageManager pm = getPackageManager();
            // The size is the length of the APK at sourceDir only, not its data or cache; it is 0
            // when there is no path.
            long size = app.sourceDir == null ? 0 : new File(app.sourceDir).length();
            ((ImageView) view.findViewById(R.id.im_child_icon)).setImageDrawable(pm.getApplicationIcon(app));
            ((TextView) view.findViewById(R.id.tv_child_name)).setText(pm.getApplicationLabel(app) + "\n" + Formatter.formatFileSize(parent.getContext(), size));
            // The listener is set again on every bind because views are recycled; it captures this
            // row's app.
            view.findViewById(R.id.tv_uninstall).setOnClickListener(v -> openApp(Intent.ACTION_DELETE, app));
            return view;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Children must be selectable for the child-click listener to fire.
            return true;
        }
    }
}
