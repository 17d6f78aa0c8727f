// Stand-in for the Bukkit API's Event: the base of every event the plugin manager calls; it keeps the
// flag that the Cancellable ones offer.
package org.bukkit.event;

public abstract class Event {
    private boolean cancelled;

    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
