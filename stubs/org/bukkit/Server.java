// Stand-in for the Minecraft server: players, worlds, managers and command map; join, quit and chat as a client.
package org.bukkit;

import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
    private final CommandMap commandMap = new CommandMap();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final ServicesManager servicesManager = new ServicesManager();
    private final Messenger messenger = new Messenger();
    private final ConsoleCommandSender console = new ConsoleCommandSender(this);
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Set<String> playedBefore = new HashSet<>();
    private final Map<String, World> worlds = new HashMap<>();

    public Server() { createWorld("world"); }
    /**
     * This stub gives a fixed name, where Bukkit servers report their implementation's name.
     */
    public String getName() { return "StandIn"; }
    public PluginManager getPluginManager() { return pluginManager; }
    public BukkitScheduler getScheduler() { return scheduler; }
    public ServicesManager getServicesManager() { return servicesManager; }
    public Messenger getMessenger() { return messenger; }
    public ConsoleCommandSender getConsoleSender() { return console; }
    /**
     * This stub matches only the exact name in any case; Bukkit's getPlayer also falls back to a
     * name prefix.
     */
    public Player getPlayer(String name) { return players.get(name.toLowerCase()); }
    public World getWorld(String name) { return worlds.get(name); }
    public World createWorld(String name) { return worlds.computeIfAbsent(name, World::new); }

    public int broadcastMessage(String message) {
        players.values().forEach(p -> p.sendMessage(message));
        console.sendMessage(message);
        return players.size();
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        return commandMap.dispatch(sender, commandLine);
    }

    public Player join(String name) {
        Player player = new Player(this, name, !playedBefore.add(name), new Location(getWorld("world"), 0, 64, 0));
        players.put(name.toLowerCase(), player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public void quit(Player player) {
        pluginManager.callEvent(new PlayerQuitEvent(player));
        players.remove(player.getName().toLowerCase());
    }

    public void chat(Player player, String message) {
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message);
        pluginManager.callEvent(event);
        // Unlike Bukkit, this stub sends the message as first typed to everyone and ignores any
        // message, format or recipients the listeners set on the event.
        if (!event.isCancelled()) broadcastMessage("<" + player.getDisplayName() + "> " + message);
    }
}
