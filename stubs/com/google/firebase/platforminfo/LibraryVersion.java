// Stand-in for firebase-common's platforminfo LibraryVersion (package-private in the served library).
package com.google.firebase.platforminfo;

public class LibraryVersion {
    public static LibraryVersion create(String libraryName, String version) {
        return new LibraryVersion();
    }
}
