/*
 * Concrete Dialog with a fixed, color-translated title, subtitle and optional action bar, which
 * hands each chat line to resultFunction; a true result marks it finished and closes it. Sneaking
 * plus a left click aborts it as exited. Every close, including those Dialog triggers on inventory
 * open or quit, reports to closeFunction if one was given.
 */
package com.lorvorix.uc.userinput;

import com.lorvorix.uc.color.Message;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class UserInput extends Dialog {

	private Player player;
	private String title;
	private String subtitle;
	private String actionbar;
	
	/**
	 * onInput passes this copy, not isExited(), to resultFunction.
	 */
	private boolean exited= false;
	/**
	 * Set by every close; isClosed lets callers see that the dialog has ended.
	 */
	private boolean closed= false;
	
	private UserInputDone closeFunction;
	private UserInputDone resultFunction;
	
	public UserInput(Player p, String title, String subtitle, String actionbar, UserInputDone closeFunction, UserInputDone resultFunction) {
		super(p);
		this.player = p;
		this.title = new Message(title).getColored();
		this.subtitle = new Message(subtitle).getColored();
		this.actionbar = new Message(actionbar).getColored();
		this.closeFunction = closeFunction;
		this.resultFunction = resultFunction;
	}
	
	/**
	 * Leaves closeFunction null, so closing notifies no one.
	 */
	public UserInput(Player p, String title, String subtitle, String actionbar, UserInputDone resultFunction) {
		super(p);
		this.player = p; 
		this.title = new Message(title).getColored();
		this.subtitle = new Message(subtitle).getColored();
		this.actionbar = new Message(actionbar).getColored();
		this.resultFunction = resultFunction;
	}
	
	public UserInput(Player p, String title, String subtitle, UserInputDone closeFunction, UserInputDone resultFunction) {
		super(p);
		this.player = p;
		this.title = new Message(title).getColored();
		this.subtitle = new Message(subtitle).getColored();
		this.actionbar = null;
		this.closeFunction = closeFunction;
		this.resultFunction = resultFunction;
	}
	
	/**
	 * With no action bar, Dialog.update skips sending one because getActionBar returns null.
	 */
	public UserInput(Player p, String title, String subtitle, UserInputDone resultFunction) {
		super(p);
		this.player = p;
		this.title = new Message(title).getColored();
		this.subtitle = new Message(subtitle).getColored();
		this.actionbar = null;
		this.resultFunction = resultFunction;
	}
	
	@Override
	public boolean onInput(String input) {
		// When resultFunction returns true, the dialog is marked finished and closes.
		boolean result = resultFunction.run(player, input, isFinished(), exited);
		setFinished(result);
		if(result) close();
		return result;
	}
	
	@EventHandler
	public void close(PlayerInteractEvent e) {
		// Needs both sneaking and this dialog's player; a plain left click does nothing here.
		if(e.getPlayer().isSneaking() && e.getPlayer().equals(player)) {
			if(e.getAction() == Action.LEFT_CLICK_AIR || e.getAction() == Action.LEFT_CLICK_BLOCK) {
				setFinished(false);
				// Sets this class's exited field and Dialog's, which Dialog.isExited() reads.
				exited = true;
				setExited(true);
				close();
			}
		}
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public String getSubtitle() {
		return subtitle;
	}
	
	public Player getPlayer() {
		return player;
	}
	
	/**
	 * Closes as Dialog does, then tells closeFunction, if one was given.
	 */
	@Override
	public void close() {
		super.close();
		closed = true;
		// closeFunction always receives a null message, and its return value is ignored.
		if(closeFunction != null) closeFunction.run(player, null, isFinished(), isExited());
	}
	
	public boolean isClosed() {
		return closed;
	}

	@Override
	public String getActionBar() {
		return actionbar;
	}

}
