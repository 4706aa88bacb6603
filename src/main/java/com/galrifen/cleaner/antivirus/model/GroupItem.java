package com.galrifen.cleaner.antivirus.model;

import java.util.ArrayList;
import java.util.List;

/** A junk group (APK, cache, downloads, large files) with its children. */
public class GroupItem {
    public String title;
    public boolean isChecked;
    public long totalSize;
    public List<ChildItem> children = new ArrayList<>();
}
