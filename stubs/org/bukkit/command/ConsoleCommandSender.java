// Stand-in for the server console: keeps each line it is sent and prints it, colours stripped.
package org.bukkit.command;

import java.util.*;

import org.bukkit.*;

public class ConsoleCommandSender implements CommandSender {
    public final List<String> messages = new ArrayList<>();
    private final Server server;

    public ConsoleCommandSender(Server server) { this.server = server; }

    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[Console] " + ChatColor.stripColor(message));
    }

    public String getName() { return "CONSOLE"; }
    public boolean hasPermission(String permission) { return true; }
    public Server getServer() { return server; }
}
