// Stand-in for firebase-components' ComponentContainer (the served firebase-common can't be used here).
package com.google.firebase.components;

import java.util.Set;

public interface ComponentContainer {
    <T> T get(Class<T> anInterface);

    <T> Set<T> setOf(Class<T> anInterface);
}
