// Stand-in for firebase-common's platforminfo DefaultUserAgentPublisher (its constructor is package-private there).
package com.google.firebase.platforminfo;

import java.util.Set;

public class DefaultUserAgentPublisher {
    public DefaultUserAgentPublisher(Set<LibraryVersion> libraryVersions, GlobalLibraryVersionRegistrar registrar) {
    }
}
