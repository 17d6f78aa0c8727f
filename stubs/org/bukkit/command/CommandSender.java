// Stand-in for the Bukkit API's CommandSender: whoever runs a command or receives a message.
package org.bukkit.command;

import org.bukkit.Server;

public interface CommandSender {
    void sendMessage(String message);

    String getName();

    boolean hasPermission(String permission);

    Server getServer();
}
