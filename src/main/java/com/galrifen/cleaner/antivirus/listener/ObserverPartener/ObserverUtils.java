/*
 * Keeps a process-wide list of observers and passes each event to every one of them in list order.
 * The singleton is created lazily on first access, and the list is public, so callers add and
 * remove observers directly.
 */
package com.galrifen.cleaner.antivirus.listener.ObserverPartener;

import java.util.ArrayList;
import java.util.List;

public class ObserverUtils<T> implements Subject<ObserverInterface<T>, T> {

    public List<ObserverInterface> observers = new ArrayList<>();
    public static ObserverUtils instance;

    public static ObserverUtils getInstance() {
        if (instance == null) {
            instance = new ObserverUtils();
        }
        return instance;
    }

    public void notifyObservers(T t) {
        for (ObserverInterface observer : observers) {
            observer.onEvent(t);
        }
    }

}
