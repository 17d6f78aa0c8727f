/*
 * Reports whether a plugin with the given name is enabled, using a plugin manager captured once
 * when the class loads.
 */
package com.lorvorix.uc.utils;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;

public class PluginCheck {

	public static PluginManager  pm = Bukkit.getPluginManager();



	public static Boolean checkPlugin(String plugin) {

		return pm.isPluginEnabled(plugin);
	}
}
