package com.barton.log.ebarton;

/** Stand-in for the GA SDK's event kinds (the real SDK is not served): game events and login events. */
public enum EventType {
    GAME,
    LOGIN
}
