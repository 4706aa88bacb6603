// Stand-in for firebase-common's platforminfo GlobalLibraryVersionRegistrar.
package com.google.firebase.platforminfo;

import java.util.HashSet;
import java.util.Set;

public class GlobalLibraryVersionRegistrar {
    private static final GlobalLibraryVersionRegistrar INSTANCE = new GlobalLibraryVersionRegistrar();
    public final Set<LibraryVersion> versions = new HashSet<>();

    public static GlobalLibraryVersionRegistrar getInstance() {
        return INSTANCE;
    }
}
