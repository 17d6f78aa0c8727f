/*
 * A listener bound to a given plugin; constructing it registers nothing, so init must be called to
 * register it with Bukkit.
 */
package com.lorvorix.uc.inv;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class InventoryManager implements Listener {

    private final JavaPlugin plugin;

    public InventoryManager(JavaPlugin plugin) {
        this.plugin = plugin;
    }

    public void init() {
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }
}
