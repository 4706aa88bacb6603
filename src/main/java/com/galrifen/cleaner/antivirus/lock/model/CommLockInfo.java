package com.galrifen.cleaner.antivirus.lock.model;

import org.litepal.crud.DataSupport;

/**
 * One installed app in the lock list: isLocked is the user's switch, isSetUnLock lets it through until it is left.
 */
public class CommLockInfo extends DataSupport {
    public String packageName;
    public String appName;
    public boolean isLocked;
    public boolean isSetUnLock;
}
