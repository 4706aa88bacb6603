/*
 * Single-method callback that delivers one typed result, such as a permission outcome.
 */
package com.galrifen.cleaner.antivirus.screen;

public interface CallBackListener<T> {
    void onResult(T value);
}
