/*
 * Subcommand that ParentCommand.execute picks when the first argument equals its name or an alias,
 * ignoring case, and runs with the sender split into player and console.
 */
package com.lorvorix.uc.commands;

import java.util.List;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public abstract class ChildCommand {

    final String name;

    public abstract void run(String[] args, Player p, ConsoleCommandSender console);

    public abstract List<String> getAliases();

    public ChildCommand(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

}
