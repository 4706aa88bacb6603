/*
 * Lazily creates one shared AppMapperConstant with double-checked locking: an existing instance is
 * returned without locking, and otherwise creation happens under the class lock, so concurrent
 * first calls get the same object.
 */
package com.galrifen.cleaner.antivirus.engine;

public class AppMapperConstant
{
    public static AppMapperConstant instance = null;

    public static AppMapperConstant getInstance() {
        AppMapperConstant appMapperConstant;
        if (instance != null) {
            return instance;
        }
        synchronized (AppMapperConstant.class) {
            if (instance == null) {
                instance = new AppMapperConstant();
            }
            appMapperConstant = instance;
        }
        return appMapperConstant;
    }
}
