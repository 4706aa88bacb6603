/*
 * Callback interface with a single no-argument onStop method.
 */
package com.galrifen.cleaner.antivirus.listener.animation;

public interface AnimationListener {
    void onStop();
}
