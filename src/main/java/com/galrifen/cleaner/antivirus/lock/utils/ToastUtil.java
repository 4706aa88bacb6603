/*
 * Shows a short toast through the application object, so callers need no context of their own.
 */
package com.galrifen.cleaner.antivirus.lock.utils;

import android.widget.Toast;

import com.galrifen.cleaner.antivirus.CleanMasterApp;

public class ToastUtil {
    public static void showToast(String text) {
        Toast.makeText(CleanMasterApp.instance, text, Toast.LENGTH_SHORT).show();
    }
}
