/*
 * Callback type for an observer that receives one event value of type T.
 */
package com.galrifen.cleaner.antivirus.listener.ObserverPartener;

public interface ObserverInterface<T> {
    void onEvent(T t);
}
