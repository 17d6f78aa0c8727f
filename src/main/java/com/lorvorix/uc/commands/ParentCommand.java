/*
 * Bukkit command that dispatches to subcommands. execute lists the children for a usage message,
 * sorts the sender into player or console, and checks it against the access flag. It then runs the
 * first child whose name or alias matches the first argument. The sender is stored in the shared p
 * and console fields before each dispatch, so a child receives whatever the latest call set.
 */
package com.lorvorix.uc.commands;

import com.lorvorix.uc.color.Message;
import com.lorvorix.uc.commands.enums.CommandAccess;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public abstract class ParentCommand extends Command{

    String name;

    /**
     * A null flag matches neither restricted case, so every sender passes, as with ALL.
     */
    CommandAccess flag;

    ConsoleCommandSender console;
    Player              p;

    protected abstract List<ChildCommand> getChilds();


    protected ParentCommand(String name) {
        super(name);
        this.name = name;
    }


    @Override
    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        String  childs;
        StringBuilder builder = new StringBuilder();

        for (ChildCommand child : getChilds()) {
            builder.append(" ").append(child.getName());
        }
        // Each name is prefixed by a space and then the first space is removed, so children give
        // and take yield "give take", and no children yield an empty string.
        childs = builder.toString().replaceFirst(" ", "");

        if (args.length < 1) {
            new Message("&cUsage: &7/" + name + " &7<" + childs + ">.").sendSender(sender, false, true, true);
            return false;
        } else {
            if (sender instanceof Player) {
                p = (Player) sender;
                console = null;
                if (flag == CommandAccess.CONSOLE) {
                    new Message("&cThis command can only performed from the console.").sendPlayer(p, false, true, true);
                    return false;
                }
            } else {
                // Any other sender, such as a command block, runs with a null console.
                console = sender instanceof ConsoleCommandSender ? (ConsoleCommandSender)sender : null;
                p = null;
                if (flag == CommandAccess.PLAYERS) {
                    new Message("&cYou must be a player to perform this command.").sendConsole(false, true, true);
                    return false;
                }
            }
            // Children are tried in list order and the first match wins; if none matches, execute
            // falls through and returns true without any reply.
            for (ChildCommand child : getChilds()) {
                // When a child has aliases, the name check sits inside the alias loop, which runs
                // at least once, so the name still matches.
                if (child.getAliases() != null && child.getAliases().size() != 0) {
                    for (String Alias : child.getAliases()) {
                        if (args[0].equalsIgnoreCase(child.getName()) || args[0].equalsIgnoreCase(Alias)) {
                            // For a player sender this passes p and a null console; for any
                            // other sender it passes a null p and the console, if it is one.
                            child.run(args, p, console);
                            return true;
                        }
                    }
                } else if (args[0].equalsIgnoreCase(child.getName())) {
                    child.run(args, p, console);
                    return true;
                }
            }
        }
        return true;
    }

    public static final Player getPlayer(String from) {
        return Bukkit.getPlayer(from);
    }

    public static final World getWorld(String from) {
        return Bukkit.getWorld(from);
    }

    public CommandAccess getFlag() {
        return flag;
    }

    public void setFlag(CommandAccess flag) {
        this.flag = flag;
    }
}
