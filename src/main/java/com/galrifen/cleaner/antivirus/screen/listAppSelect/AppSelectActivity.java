/*
 * Lets the user pick apps for one of three saved lists and stores the picks in preferences under
 * that list's type. open() passes the list type as a serializable extra. onCreate reads the type,
 * loads the saved packages and starts a background app scan, which reports back through
 * AppSelectResultListener while the list stays hidden. saveSelection merges the rows' switch
 * states into the saved set. onPause calls it, so leaving the screen by the done icon or any other
 * way passes through it.
 */
package com.galrifen.cleaner.antivirus.screen.listAppSelect;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.adapter.AppSelectAdapter;
import com.galrifen.cleaner.antivirus.data.TaskGetListApp;
import com.galrifen.cleaner.antivirus.model.TaskInfo;
import com.galrifen.cleaner.antivirus.screen.BaseActivity;
import com.galrifen.cleaner.antivirus.utils.PreferenceUtils;
import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.ui.appselect.AppSelectItemClickListener;
import app.ui.appselect.AppSelectResultListener;
import butterknife.ButterKnife;

/** Lets the user choose apps for one list (ignore, antivirus whitelist, games) and keeps them. */
public class AppSelectActivity extends BaseActivity {
    private static final String EXTRA_TYPE = "data type screen";

    /**
     * Order matters here because ordinal() indexes the title and content arrays in onCreate.
     * WHILE_LIST_VIRUS, IGNORE and GAME_BOOST map to entries 0, 1 and 2 there, so adding or
     * reordering constants means changing both arrays with them.
     */
    public enum TYPE_SCREEN {
        WHILE_LIST_VIRUS,
        IGNORE,
        GAME_BOOST
    }

    public ImageView imBack;
    public TextView tvToolbar;
    public RecyclerView rcvApp;
    public GoogleProgressBar mGoogleProgressBar;
    public TextView tvContent;
    public ImageView imActionToolbar;
    public LinearLayout bannerAds;

    public TYPE_SCREEN type;
    public List<TaskInfo> appList = new ArrayList<>();
    public List<String> selectedPackages;
    public AppSelectAdapter adapter;

    public static void open(Context context, TYPE_SCREEN type) {
        Intent intent = new Intent(context, AppSelectActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_select);
        ButterKnife.bind(this);
        // A launch without the extra, such as one that does not go through open(), falls back to
        // the ignore list.
        type = (TYPE_SCREEN) getIntent().getSerializableExtra(EXTRA_TYPE);
        if (type == null) {
            type = TYPE_SCREEN.IGNORE;
        }
        // Both arrays follow TYPE_SCREEN order: for GAME_BOOST, ordinal 2 picks the game list
        // title and text.
        int[] titles = {R.string.title_white_list, R.string.title_ignore_list, R.string.title_game_list};
        int[] contents = {R.string.content_white_list, R.string.content_ignore_list, R.string.content_game_list};
        tvToolbar.setText(titles[type.ordinal()]);
        tvContent.setText(contents[type.ordinal()]);
        selectedPackages = PreferenceUtils.getSelectedApps(type);
        adapter = new AppSelectAdapter(appList, AppSelectAdapter.TYPE_SELECT.SELECT, AppSelectItemClickListener.instance);
        rcvApp.setLayoutManager(new LinearLayoutManager(this));
        rcvApp.setAdapter(adapter);
        // The list stays hidden until the loaded apps arrive, since the adapter starts on the
        // still empty appList.
        rcvApp.setVisibility(View.GONE);
        new TaskGetListApp(this, new AppSelectResultListener(this)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /** The done icon: keep the choice and go back. */
    public void clickBack(View view) {
        // Nothing is written here; saving happens in onPause, which finish() leads to.
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        saveSelection();
    }

    /** Apps shown keep their switch state; saved apps not shown (not loaded yet) stay saved. */
    public void saveSelection() {
        // Starting from the saved set keeps saved packages whose rows are not in appList, and the
        // LinkedHashSet keeps their order and drops duplicates. Example: saved {a, b}, with row a
        // unchecked and row c checked, gives {b, c}.
        Set<String> packages = new LinkedHashSet<>(selectedPackages);
        for (TaskInfo task : appList) {
            if (task.isChecked) {
                packages.add(task.applicationInfo.packageName);
            } else {
                packages.remove(task.applicationInfo.packageName);
            }
        }
        PreferenceUtils.setSelectedApps(type, packages);
    }
}
