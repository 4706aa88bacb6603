/*
 * Plain holder for one junk entry. The constructor copies all seven arguments into public fields
 * and checks none of them, so size and path mean whatever the caller put in.
 */
package com.galrifen.cleaner.antivirus.model;

import android.graphics.drawable.Drawable;

/** One junk entry: type 0 APK, 1 app cache (cleaned by package), 2 download, 3 large file. */
public class ChildItem {
    public String applicationName;
    public String packageName;
    public Drawable icon;
    public long size;
    public int type;
    public String path;
    public boolean isChecked;

    public ChildItem(String applicationName, String packageName, Drawable icon, long size, int type, String path, boolean isChecked) {
        this.applicationName = applicationName;
        this.packageName = packageName;
        this.icon = icon;
        this.size = size;
        this.type = type;
        this.path = path;
        this.isChecked = isChecked;
    }
}
