package com.lorvorix.uc.events;

import com.lorvorix.uc.EZApi;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class TaskManager {

    /**
     * Calls an UpdateEvent every tick, under the plugin given to EZApi.init, or under EZApi itself.
     */
    public void enable() {
        JavaPlugin plugin = EZApi.getPluginAPI() != null ? EZApi.getPluginAPI() : EZApi.getInstance();
        Bukkit.getScheduler().runTaskTimer(plugin, () -> Bukkit.getPluginManager().callEvent(new UpdateEvent(UpdateTime.TICK)), 0, 1);
    }
}
