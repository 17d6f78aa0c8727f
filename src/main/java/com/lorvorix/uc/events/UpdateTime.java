package com.lorvorix.uc.events;

/**
 * How often an UpdateEvent is called.
 */
public enum UpdateTime {
    TICK
}
