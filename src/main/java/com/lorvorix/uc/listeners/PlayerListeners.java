/*
 * On every join, a player holding uc+.admin is told, through SpigotUpdater, when resource 65458
 * offers a newer version than the installed UltraCustomizerPlus.
 */
package com.lorvorix.uc.listeners;

import com.lorvorix.uc.UltraCustomizerPlus;
import com.lorvorix.uc.util.SpigotUpdater;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerListeners implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        // The permission test comes first, so the update lookup runs only for admins.
        if (p.hasPermission("uc+.admin") && new SpigotUpdater().check("65458", "UltraCustomizerPlus")) {
            String installed = UltraCustomizerPlus.getInstance().getDescription().getVersion();
            SpigotUpdater.sendUpdateMessage(p, installed, new SpigotUpdater().getVersion("65458"));
        }
    }
}
