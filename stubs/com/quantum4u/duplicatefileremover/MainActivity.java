// Stand-in for the duplicate-file module's screen (maker's module, not to be had): finds and deletes duplicate files.
package com.quantum4u.duplicatefileremover;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galrifen.cleaner.antivirus.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MainActivity extends AppCompatActivity {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<File> rows = new ArrayList<>();
    private List<List<File>> sets = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private ListView listView;
    private TextView tvStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duplicate);
        tvStatus = findViewById(R.id.tv_duplicate_status);
        listView = findViewById(R.id.lv_duplicate);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice);
        listView.setAdapter(adapter);
        findViewById(R.id.btn_duplicate_delete).setOnClickListener(v -> deleteChecked());
        scan();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        executor.shutdown();
    }

    private void scan() {
        tvStatus.setText(R.string.duplicate_scanning);
        File root = Environment.getExternalStorageDirectory();
        executor.execute(() -> {
            List<List<File>> found = findDuplicates(root);
            handler.post(() -> show(found));
        });
    }

    private void show(List<List<File>> found) {
        sets = found;
        rows.clear();
        adapter.clear();
        listView.clearChoices();
        for (int s = 0; s < found.size(); s++) {
            for (File file : found.get(s)) {
                adapter.add(getString(R.string.duplicate_row, s + 1, file.getPath()));
                // The first copy of each set stays unchecked; the others are checked for deletion.
                listView.setItemChecked(rows.size(), found.get(s).get(0) != file);
                rows.add(file);
            }
        }
        tvStatus.setText(found.isEmpty() ? getString(R.string.duplicate_none)
                : getString(R.string.duplicate_found, found.size()));
    }

    private void deleteChecked() {
        List<File> toDelete = new ArrayList<>();
        int row = 0;
        for (List<File> set : sets) {
            List<File> marked = new ArrayList<>();
            for (File file : set) {
                if (listView.isItemChecked(row++)) {
                    marked.add(file);
                }
            }
            // One copy of each set always stays.
            if (marked.size() == set.size()) {
                marked.remove(0);
            }
            toDelete.addAll(marked);
        }
        executor.execute(() -> {
            for (File file : toDelete) {
                file.delete();
            }
        });
        scan();
    }

    // Same size first, then the same MD5 digest; each set sorted by path.
    static List<List<File>> findDuplicates(File root) {
        Map<Long, List<File>> bySize = new TreeMap<>();
        collect(root, bySize);
        List<List<File>> result = new ArrayList<>();
        for (List<File> sameSize : bySize.values()) {
            if (sameSize.size() < 2) {
                continue;
            }
            Map<String, List<File>> byDigest = new HashMap<>();
            for (File file : sameSize) {
                String digest = digest(file);
                if (digest != null) {
                    byDigest.computeIfAbsent(digest, k -> new ArrayList<>()).add(file);
                }
            }
            for (List<File> set : byDigest.values()) {
                if (set.size() > 1) {
                    Collections.sort(set);
                    result.add(set);
                }
            }
        }
        return result;
    }

    private static void collect(File dir, Map<Long, List<File>> bySize) {
        File[] children = dir.listFiles();
        for (File child : children == null ? new File[0] : children) {
            if (child.isDirectory()) {
                collect(child, bySize);
            } else if (child.length() > 0) {
                bySize.computeIfAbsent(child.length(), k -> new ArrayList<>()).add(child);
            }
        }
    }

    private static String digest(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                md.update(buffer, 0, n);
            }
            return new BigInteger(1, md.digest()).toString(16);
        } catch (Exception e) {
            return null;
        }
    }
}
