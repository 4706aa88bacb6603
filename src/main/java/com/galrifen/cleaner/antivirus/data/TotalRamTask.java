/*
 * Reads system RAM figures in the background and reports used and total bytes to the callback on
 * the main thread. doInBackground packs used then total into a two-element array, and
 * onPostExecute unpacks that array in the same order.
 */
package com.galrifen.cleaner.antivirus.data;

import android.app.ActivityManager;
import android.content.Context;
import android.os.AsyncTask;

/**
 * Reads the device RAM use (total minus available) and reports it on the main thread.
 */
public class TotalRamTask extends AsyncTask<Void, Void, long[]> {
    private final Context context;
    private final DataCallBack callBack;

    public interface DataCallBack {
        void onRamUsageChanged(long used, long total);
    }

    public TotalRamTask(Context context, DataCallBack callBack) {
        // The task keeps only the application context, so it holds no reference to an Activity for
        // as long as it runs.
        this.context = context.getApplicationContext();
        this.callBack = callBack;
    }

    @Override
    protected long[] doInBackground(Void... voids) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        // Used is total minus available. For example, 8 GiB total and 3 GiB available reports 5
        // GiB used.
        return new long[]{memoryInfo.totalMem - memoryInfo.availMem, memoryInfo.totalMem};
    }

    @Override
    protected void onPostExecute(long[] result) {
        if (callBack != null) {
            callBack.onRamUsageChanged(result[0], result[1]);
        }
    }
}
