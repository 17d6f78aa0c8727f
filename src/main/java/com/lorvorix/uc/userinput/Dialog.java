/*
 * Runs a chat-driven prompt for one player as a Bukkit listener. The constructor closes the
 * player's inventory and registers the listener. Chat from that player is cancelled and passed to
 * onInput, and each TICK update refreshes the title and action bar from the subclass getters.
 * Opening an inventory or quitting marks the dialog exited and calls close(), which unregisters
 * the listener and clears the title and action bar. The finished and exited flags record how it
 * ended.
 */
package com.lorvorix.uc.userinput;

import com.lorvorix.uc.EZApi;
import com.lorvorix.uc.events.UpdateEvent;
import com.lorvorix.uc.events.UpdateTime;
import com.lorvorix.uc.utils.ActionBar;
import com.lorvorix.uc.utils.Title;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public abstract class Dialog implements Listener {
	
	private Player player;
	private String lastMainTitle;
	private String lastSubTitle;
	private boolean finished;
	private boolean exited;
	
	public Dialog(Player player) {
		this.player = player;
		this.finished = false;
		this.exited = false;
		player.closeInventory();
		// Registration happens here, so a Dialog listens as soon as it is built; only close()
		// unregisters it.
		Bukkit.getPluginManager().registerEvents(this, EZApi.getPluginAPI());
	}
	
	public abstract boolean onInput(String input);
	public abstract String getTitle();
	public abstract String getSubtitle();
	public abstract String getActionBar();
	
	public void setFinished(boolean finished) {
		this.finished = finished;
	}
	
	public void setExited(boolean exited) {
		this.exited = exited;
	}
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		if(e.getPlayer().equals(player)) {
			this.exited = false;
			// finished takes onInput's return value, replacing anything the subclass set during
			// onInput; cancelling keeps the line out of public chat.
			this.finished = onInput(e.getMessage());
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void close(InventoryOpenEvent e) {
		if(e.getPlayer().equals(player)) {
			this.exited = true;
			this.finished = false;
			close();
		}
	}
	
	@EventHandler
	public void close(PlayerQuitEvent e) {
		if(e.getPlayer().equals(player)) {
			this.exited = true;
			this.finished = false;
			close();
		}
	}
	
	@EventHandler
	public void update(UpdateEvent updateEvent) {
		if(updateEvent.getUpdateTime() != UpdateTime.TICK) return;
		String mainTitle = getTitle();
		String subTitle = getSubtitle();
		String actionBar = getActionBar();
		// The title is resent only when its text changes; the first tick always sends because both
		// cached values start null.
		if(lastMainTitle == null || lastSubTitle == null || !lastMainTitle.equals(mainTitle) || !lastSubTitle.equals(subTitle)) {
			Title.sendTitle(player, 30, 6000, 0, mainTitle, subTitle);
			lastMainTitle = mainTitle;
			lastSubTitle = subTitle;
		}
		// The action bar is not cached, so it is resent every tick while non-null.
		if(actionBar != null) new ActionBar().sendActionBar(player, actionBar);
	}
	
	public boolean isFinished() {
		return finished;
	}
	
	public boolean isExited() {
		return exited;
	}
	
	public void close() {
		HandlerList.unregisterAll(this);
		Title.clearTitle(player);
		new ActionBar().sendActionBar(player, "");
	}
	
}
