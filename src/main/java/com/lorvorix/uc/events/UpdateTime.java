/*
 * The periods an UpdateEvent can report; TaskManager sends TICK every tick.
 */
package com.lorvorix.uc.events;

public enum UpdateTime {
    TICK
}
