/*
 * Event that carries a list of notification models to observers; the constructor stores the list
 * reference exactly as given.
 */
package com.galrifen.cleaner.antivirus.listener.ObserverPartener.eventModel;

import com.galrifen.cleaner.antivirus.model.NotifiModel;

import java.util.List;

public class EvbAddListNoti extends ObserverAction {
    public List<NotifiModel> notifiModels;

    public EvbAddListNoti(List<NotifiModel> notifiModels) {
        this.notifiModels = notifiModels;
    }
}
