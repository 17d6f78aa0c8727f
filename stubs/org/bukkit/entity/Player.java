// Stand-in for a player on the Minecraft server: keeps all it is sent and prints its chat.
package org.bukkit.entity;

import java.util.*;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.*;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;

public class Player implements CommandSender {
    public final List<String> chat = new ArrayList<>();
    public final List<BaseComponent[]> components = new ArrayList<>();
    public final List<byte[]> pluginMessages = new ArrayList<>();
    public String title, subtitle, actionBar;
    public int[] titleTimes;
    private final Server server;
    private final String name;
    private final boolean playedBefore;
    private final PlayerInventory inventory = new PlayerInventory();
    private String displayName;
    private Location location;
    private boolean op, sneaking;
    private double health = 20;
    private int foodLevel = 20;

    public Player(Server server, String name, boolean playedBefore, Location location) {
        this.server = server;
        this.name = name;
        this.displayName = name;
        this.playedBefore = playedBefore;
        this.location = location;
    }

    public void sendMessage(String message) {
        chat.add(message);
        System.out.println("[" + name + "] " + ChatColor.stripColor(message));
    }

    public Spigot spigot() { return new Spigot(); }

    public class Spigot {
        public void sendMessage(BaseComponent... message) {
            components.add(message);
            Player.this.sendMessage(TextComponent.toLegacyText(message));
        }
        public void sendMessage(ChatMessageType type, BaseComponent... message) {
            if (type == ChatMessageType.ACTION_BAR) actionBar = TextComponent.toLegacyText(message);
            else sendMessage(message);
        }
    }

    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        this.title = title;
        this.subtitle = subtitle;
        this.titleTimes = new int[]{fadeIn, stay, fadeOut};
    }

    public void resetTitle() {
        title = subtitle = null;
        titleTimes = null;
    }

    public void sendPluginMessage(JavaPlugin source, String channel, byte[] message) {
        if (!server.getMessenger().isOutgoingChannelRegistered(source, channel)) {
            throw new IllegalArgumentException("Channel " + channel + " is not registered for " + source.getName());
        }
        pluginMessages.add(message);
    }

    public String getName() { return name; }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }
    public Server getServer() { return server; }
    /**
     * Only ops get any permission here, unlike Bukkit, where permissions can be granted to non-ops
     * and many default to true for everyone.
     */
    public boolean hasPermission(String permission) { return op; }
    public void setOp(boolean op) { this.op = op; }
    public boolean hasPlayedBefore() { return playedBefore; }
    public boolean isSneaking() { return sneaking; }
    public void setSneaking(boolean sneaking) { this.sneaking = sneaking; }

    // The stand-in opens no inventory views, so there is none to close.
    public void closeInventory() {
    }

    public PlayerInventory getInventory() { return inventory; }
    public double getHealth() { return health; }
    /**
     * Always 20 here, unlike Bukkit, where the max-health attribute can change it.
     */
    public double getMaxHealth() { return 20; }

    public void setHealth(double health) {
        if (health < 0 || health > getMaxHealth()) throw new IllegalArgumentException("Health must be between 0 and " + getMaxHealth());
        this.health = health;
        if (health == 0) server.getPluginManager().callEvent(new PlayerDeathEvent(this));
    }

    public int getFoodLevel() { return foodLevel; }
    public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }
    public Location getLocation() { return location; }
    public World getWorld() { return location.getWorld(); }

    /**
     * Always moves and returns true without a teleport event, unlike Bukkit, where a cancelled
     * PlayerTeleportEvent makes it return false.
     */
    public boolean teleport(Location to) {
        World from = getWorld();
        location = to;
        if (from != to.getWorld()) server.getPluginManager().callEvent(new PlayerChangedWorldEvent(this, from));
        return true;
    }
}
