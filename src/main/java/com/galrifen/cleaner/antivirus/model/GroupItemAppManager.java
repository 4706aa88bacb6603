package com.galrifen.cleaner.antivirus.model;

import android.content.pm.ApplicationInfo;

import java.util.ArrayList;
import java.util.List;

/** App manager group: the title, the app count, the kind (0 = user apps) and the apps. */
public class GroupItemAppManager {
    public String title;
    public int count;
    public int type;
    public List<ApplicationInfo> apps = new ArrayList<>();
}
