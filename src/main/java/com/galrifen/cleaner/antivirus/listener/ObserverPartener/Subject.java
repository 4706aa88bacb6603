/*
 * Marker interface with no methods, typed by the observer type and the event type.
 */
package com.galrifen.cleaner.antivirus.listener.ObserverPartener;

public interface Subject<T, K> {
}
