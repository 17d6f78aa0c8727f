/*
 * Handles /uc+ on its own rather than through ParentCommand's child dispatch. A player with the
 * uc+.admin permission gets the help page, or reloads the plugin's config with the reload
 * argument. A player without that permission gets a framed denial message.
 */
package com.lorvorix.uc.commands;

import com.lorvorix.uc.UltraCustomizerPlus;
import com.lorvorix.uc.color.Message;
import com.lorvorix.uc.commands.enums.CommandAccess;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class UCPlusCmd extends ParentCommand {
    public UCPlusCmd() {
        super("uc+");
        // The PLAYERS flag is read only by the base execute, which this class overrides; here the
        // player check at the top of execute does that job.
        setFlag(CommandAccess.PLAYERS);
    }

    // Handles the command directly instead of dispatching to child commands
    @Override
    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        // Senders that are not players, such as the console, get no reply, and the method still
        // returns true.
        if (sender instanceof Player) {
            Player p = (Player) sender;
            if (p.hasPermission("uc+.admin")) {
                if (args.length == 0) {
                    sendHelp(p);
                } else if (args[0].equals("reload")) {
                    UltraCustomizerPlus.getInstance().reloadConfig();
                    new Message("%prefix% &aSuccessfully reloaded!").sendPlayer(p, false, true, false);
                } else {
                    sendHelp(p);
                }
            } else {
                new Message(" ").sendPlayer(p, false, false, false);
                new Message("&c&lOh No!").sendPlayer(p, true, true, true);
                new Message("&7You don't have enough permissions to execute this command.").sendPlayer(p, true, true, true);
                new Message(" ").sendPlayer(p, false, false, false);
            }
        }
        return true;
    }

    // Help command
    public void sendHelp(Player p) {
        new Message("&8********************************************************************************").sendPlayer(p, false, true, false);
        new Message(" ").sendPlayer(p, false, true, false);
        new Message("&d&lUltraCustomizer+").sendPlayer(p, true, true, false);
        new Message("&7Adds more elements and constructors to UltraCustomizer.").sendPlayer(p, true, true, false);
        new Message(" ").sendPlayer(p, false, true, false);
        new Message("&d&oCommands:").sendPlayer(p, true, true, false);
        new Message("&d/uc+ reload &8- &7Reloads the plugin.").sendPlayer(p, true, true, false);
        new Message(" ").sendPlayer(p, false, true, false);
        // The version shown is read from the UltraCustomizer plugin's description at the moment
        // the help is sent.
        new Message("&7&oYou're running UltraCustomizer v" + Bukkit.getPluginManager().getPlugin("UltraCustomizer").getDescription().getVersion() + "!").sendPlayer(p, true, true, false);
        new Message(" ").sendPlayer(p, false, true, false);
        new Message("&8********************************************************************************").sendPlayer(p, false, true, false);
    }

    // Return 'null' for overriding not needed methods,
    @Override // because it doesn't have any custom childs to execute
    protected List<ChildCommand> getChilds() {
        // Because execute is overridden, the base class dispatch loop that would iterate this list
        // is not run for this command.
        return null;
    }
}
