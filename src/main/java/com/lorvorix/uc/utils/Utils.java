/*
 * Static helpers around the plugin instance. They read the configured prefix, translate &-color
 * codes after substituting %prefix%, send colored lines to the console, and ask a BungeeCord proxy
 * to move a player to another server.
 */
package com.lorvorix.uc.utils;

import com.lorvorix.uc.EZApi;
import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Utils {

    public static EZApi getInstance() {
        return EZApi.getInstance();
    }

    public static String getPrefix() {
        return ChatColor.translateAlternateColorCodes('&', EZApi.getPluginAPI().getConfig().getString("Prefix"));
    }

    public static String getColored(String msg) {
        // A null message becomes a single space rather than null.
        if(msg == null) return " ";
        msg = ChatColor.translateAlternateColorCodes('&', msg.replace("%prefix%", getPrefix()));
        return msg;
    }

    public static void sendConsole(String msg) {
        Bukkit.getServer().getConsoleSender().sendMessage(getColored(msg));
    }

    public static void sendConsole(String... msg) {
        for(String line : msg) {
            Bukkit.getServer().getConsoleSender().sendMessage(getColored(line));
        }
    }

    public static void sendServer(Player p, String server) {
        ByteArrayDataOutput out = ByteStreams.newDataOutput();
        // BungeeCord's plugin-message protocol expects the subchannel "Connect" followed by the
        // target server name, sent on the "BungeeCord" channel.
        out.writeUTF("Connect");
        out.writeUTF(server);
        p.sendPluginMessage(EZApi.getPluginAPI(), "BungeeCord", out.toByteArray());
    }
}
