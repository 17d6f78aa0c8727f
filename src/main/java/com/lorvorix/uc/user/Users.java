/*
 * Keeps one User per Player in a shared static map, creating it on first lookup and returning that
 * same instance afterwards.
 */
package com.lorvorix.uc.user;

import java.util.HashMap;

import org.bukkit.entity.Player;

public class Users {
	
	public static HashMap<Player, User> users = new HashMap<>();
	
	public static User getUser(Player player) {
		if(!users.containsKey(player)) {
			users.put(player, new User(player));
			return users.get(player);
		}
		return users.get(player);
	}
	
}
