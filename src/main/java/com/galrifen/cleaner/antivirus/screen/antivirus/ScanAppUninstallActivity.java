/*
 * Reads the uninstalled package name from the intent and looks for its folders under Android/data,
 * Android/obb and Android/media in external storage. If none exist, it closes at once. Otherwise
 * it shows the name and the total size, which is summed recursively. Tapping Clean swaps in a
 * spinning fan and deletes the folders on a pool thread. ScanUninstallFinishRunnable is posted on
 * the fan 1500 ms after the deletion ends, and onLeftoversDeleted stops the fan and shows a toast.
 */
package com.galrifen.cleaner.antivirus.screen.antivirus;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.screen.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.antivirus.ScanUninstallFinishRunnable;
import butterknife.ButterKnife;

/** After an uninstall: offers to delete the folders the app left in external storage. */
public class ScanAppUninstallActivity extends BaseActivity {
    /**
     * The caller must set this key; a missing extra gives null, which findLeftovers turns into an
     * empty list, so the activity closes.
     */
    public static final String EXTRA_PACKAGE = "uninstall package name";
    /**
     * Relative to the external storage root and joined with the package name, e.g. "com.example"
     * gives <root>/Android/data/com.example.
     */
    private static final String[] LEFTOVER_DIRS = {"Android/data", "Android/obb", "Android/media"};
    public View llDeleting;
    public View llContent;
    public ImageView imFan;
    public TextView tvContent;
    private List<File> leftovers;

    /** The folders named for this package; none for an empty or path-like name. */
    public static List<File> findLeftovers(String packageName) {
        List<File> list = new ArrayList<>();
        // A "/" could reach other folders, and a leading dot such as ".." would resolve to the
        // Android folder itself, so such names yield nothing.
        if (packageName == null || packageName.isEmpty() || packageName.contains("/") || packageName.startsWith(".")) {
            return list;
        }
        for (String dir : LEFTOVER_DIRS) {
            File file = new File(new File(Environment.getExternalStorageDirectory(), dir), packageName);
            // Only existing folders are kept, so the list holds zero to three entries.
            if (file.exists()) {
                list.add(file);
            }
        }
        return list;
    }

    /**
     * A file counts its length and a folder counts 0 plus its children; listFiles gives null for a
     * plain file or an unreadable folder, which ends the recursion. Example: a folder with files
     * of 100 and 50 bytes gives 150.
     */
    private static long sizeOf(File file) {
        long size = file.isFile() ? file.length() : 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /**
     * Children go first because File.delete removes only empty folders; an entry that cannot be
     * deleted stays, and the walk goes on.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_app_uninstall);
        // Fills the public view fields; tvContent is used below.
        ButterKnife.bind(this);
        String packageName = getIntent().getStringExtra(EXTRA_PACKAGE);
        leftovers = findLeftovers(packageName);
        // Nothing to offer, so it closes before any text is set.
        if (leftovers.isEmpty()) {
            finish();
            return;
        }
        long size = 0;
        for (File file : leftovers) {
            size += sizeOf(file);
        }
        // The format arguments are the package name, then the total size formatted for this
        // device's locale.
        tvContent.setText(getString(R.string.av_leftovers, packageName, Formatter.formatFileSize(this, size)));
    }

    public void click(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            finish();
        } else if (id == R.id.tv_clean) {
            llContent.setVisibility(View.GONE);
            llDeleting.setVisibility(View.VISIBLE);
            // Turns about the view's centre (0.5 of its own size), one full turn per 600 ms,
            // endlessly and at constant speed, until clearAnimation in onLeftoversDeleted.
            RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(600);
            rotate.setRepeatCount(Animation.INFINITE);
            rotate.setInterpolator(new LinearInterpolator());
            imFan.startAnimation(rotate);
            // The list is captured for the worker lambda.
            final List<File> files = leftovers;
            AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
                for (File file : files) {
                    delete(file);
                }
                // View.postDelayed may be called from this worker thread; it runs the runnable on
                // the main thread 1500 ms later, so the fan spins at least that long after
                // deletion.
                imFan.postDelayed(new ScanUninstallFinishRunnable(this), 1500);
            });
        }
    }

    public void onLeftoversDeleted() {
        imFan.clearAnimation();
        Toast.makeText(this, R.string.av_leftovers_cleaned, Toast.LENGTH_SHORT).show();
    }
}
