package com.galrifen.cleaner.antivirus.model;

import android.content.pm.ApplicationInfo;

import java.util.ArrayList;
import java.util.List;

/** App manager group: a title, b app count, c kind (0 = user apps), d the apps. */
public class GroupItemAppManager {
    public String a;
    public int b;
    public int c;
    public List<ApplicationInfo> d = new ArrayList<>();
}
