package com.lorvorix.uc.events;

import org.bukkit.event.Event;

/**
 * Called by the TaskManager, once for each UpdateTime period.
 */
public class UpdateEvent extends Event {

    private final UpdateTime updateTime;

    public UpdateEvent(UpdateTime updateTime) {
        this.updateTime = updateTime;
    }

    public UpdateTime getUpdateTime() {
        return updateTime;
    }
}
