// Stand-in for the Bukkit API's Command: a named command that the command map dispatches to.
package org.bukkit.command;

public abstract class Command {
    private final String name;

    protected Command(String name) { this.name = name; }
    public String getName() { return name; }
    public String getLabel() { return name; }

    public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);
}
