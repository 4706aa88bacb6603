/*
 * Event with no data, told apart from other events only by its class.
 */
package com.galrifen.cleaner.antivirus.listener.ObserverPartener.eventModel;

public class EvbCheckLoadAds extends ObserverAction {
}
