/*
 * Empty base class shared by the event types passed through observers.
 */
package com.galrifen.cleaner.antivirus.listener.ObserverPartener.eventModel;

public class ObserverAction {
}
