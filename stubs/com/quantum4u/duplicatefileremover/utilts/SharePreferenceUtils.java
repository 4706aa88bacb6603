// Stand-in for the duplicate-file module's preference helper (the maker's module, not to be had): real SharedPreferences.
package com.quantum4u.duplicatefileremover.utilts;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceUtils {
    public final SharedPreferences.Editor editor;

    private SharePreferenceUtils(Context context) {
        editor = context.getSharedPreferences("duplicate_file_remover", Context.MODE_PRIVATE).edit();
    }

    public static SharePreferenceUtils getInstance(Context context) {
        return new SharePreferenceUtils(context);
    }
}
