/*
 * Serves the lock list screens. loadAppInfo returns the manager's installed-app list, and
 * searchAppInfo filters a newly loaded list by a case-insensitive substring of the app name and
 * hands the matches to a listener.
 */
package com.galrifen.cleaner.antivirus.lock.mvp.p;

import android.content.Context;

import com.galrifen.cleaner.antivirus.lock.db.CommLockInfoManager;
import com.galrifen.cleaner.antivirus.lock.model.CommLockInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Loads the lock list and searches it by app name.
 */
public class LockMainPresenter {
    public interface ISearchResultListener {
        void onSearchResult(List data);
    }

    private final CommLockInfoManager manager;

    public LockMainPresenter(Context context) {
        manager = new CommLockInfoManager(context);
    }

    public List<CommLockInfo> loadAppInfo() {
        return manager.loadInstalledApps();
    }

    /**
     * Runs synchronously and reloads from the manager on every call; search must be non-null. A
     * blank or whitespace-only query yields an empty list, not every app, while " Clean " matches
     * "Cleaner" after trimming and lower-casing.
     */
    public void searchAppInfo(String search, ISearchResultListener listener) {
        List<CommLockInfo> result = new ArrayList<>();
        // Locale.ROOT keeps lower-casing independent of the device language.
        String query = search.trim().toLowerCase(Locale.ROOT);
        if (!query.isEmpty()) {
            for (CommLockInfo info : manager.loadInstalledApps()) {
                if (String.valueOf(info.appName).toLowerCase(Locale.ROOT).contains(query)) {
                    result.add(info);
                }
            }
        }
        listener.onSearchResult(result);
    }
}
