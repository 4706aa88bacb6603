// Stand-in for firebase-common's platforminfo GlobalLibraryVersionRegistrar.
package com.google.firebase.platforminfo;

/**
 * Stores no versions, unlike firebase-common's.
 */
public class GlobalLibraryVersionRegistrar {
    private static final GlobalLibraryVersionRegistrar INSTANCE = new GlobalLibraryVersionRegistrar();

    public static GlobalLibraryVersionRegistrar getInstance() {
        return INSTANCE;
    }
}
