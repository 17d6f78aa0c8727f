/*
 * Static holder for the Vault Economy: setupEconomy loads it from Bukkit's services manager, and
 * getEconomy returns null until that has run.
 */
package com.lorvorix.uc.util;

import com.lorvorix.uc.EZApi;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;

public class VaultUtil {
	
	private static Economy economy;
	
	public static boolean hasVault() {
		return EZApi.usingVault();
	}
	
	/**
	 * Takes the Economy that the server's services manager provides.
	 */
	public static void setupEconomy() {
		economy = Bukkit.getServicesManager().load(Economy.class);
	}
	
	public static Economy getEconomy() {
		return economy;
	}
	
}
