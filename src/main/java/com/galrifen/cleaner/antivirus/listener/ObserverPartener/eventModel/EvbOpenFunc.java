/*
 * Event that carries one Config.FUNCTION value to observers; the value stays null unless the
 * constructor is given one.
 */
package com.galrifen.cleaner.antivirus.listener.ObserverPartener.eventModel;

import com.galrifen.cleaner.antivirus.utils.Config;

public class EvbOpenFunc extends ObserverAction {
    public Config.FUNCTION function = null;

    public EvbOpenFunc(Config.FUNCTION function) {
        this.function = function;
    }
}
