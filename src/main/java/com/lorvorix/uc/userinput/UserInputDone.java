package com.lorvorix.uc.userinput;

import org.bukkit.entity.Player;

/**
 * Gets the player's chat line and dialog state. Returning true closes the dialog.
 */
public interface UserInputDone {
	boolean run(Player player, String msg, boolean finished, boolean exited);
}
