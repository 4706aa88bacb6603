/*
 * Measures internal storage in the background and reports used and total bytes to the callback on
 * the main thread. The result array always holds used first and total second, and onPostExecute
 * unpacks it in that order.
 */
package com.galrifen.cleaner.antivirus.data;

import android.os.AsyncTask;
import android.os.Environment;
import android.os.StatFs;

/**
 * Reads the internal storage use (total minus available) and reports it on the main thread.
 */
public class TotalMemoryStorageTask extends AsyncTask<Void, Void, long[]> {
    private final DataCallBack callBack;

    public interface DataCallBack {
        void onProgress(long used, long total);
    }

    public TotalMemoryStorageTask(DataCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected long[] doInBackground(Void... voids) {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        // Byte sizes are block counts times block size, all as long. For example, 1,000,000 blocks
        // of 4096 bytes give 4,096,000,000, which is too large for an int.
        long total = statFs.getBlockCountLong() * statFs.getBlockSizeLong();
        long available = statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong();
        return new long[]{total - available, total};
    }

    @Override
    protected void onPostExecute(long[] result) {
        // A null callback lets the task run without reporting anything.
        if (callBack != null) {
            callBack.onProgress(result[0], result[1]);
        }
    }
}
