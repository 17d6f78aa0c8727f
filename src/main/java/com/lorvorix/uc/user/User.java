/*
 * Wraps a Bukkit Player with its UUID, read once at construction, and sends it chat lines one at a
 * time, each through its own Message.
 */
package com.lorvorix.uc.user;

import com.lorvorix.uc.color.Message;

import java.util.List;
import java.util.UUID;

import org.bukkit.entity.Player;

public class User {
	
	private Player player;
	private UUID uuid;
	
	/**
	 * Package-private; Users.getUser creates and caches these instances.
	 */
	User(Player player) {
		this.player = player;
		this.uuid = player.getUniqueId();
	}
	
	public Player getPlayer() {
		return player;
	}
	
	public UUID getUuid() {
		return uuid;
	}
	
	public void sendMessage(String msg) {
		Message color = new Message(msg);
		color.sendPlayer(getPlayer(), false, true, true);
	}
	
	public void sendList(List<String> list) {
		for(String s : list) sendMessage(s);
	}
	
	public void sendList(String... list) {
		for(String s : list) sendMessage(s);
	}
}
