/*
 * Queries the update endpoint for a resource's latest version string, which is the first line of
 * the response. It either compares that string with an installed plugin's version or returns it
 * raw. Both queries build their address from endpoint(), so the system property redirects them
 * together. Failures are logged and turned into false or a placeholder string rather than thrown,
 * and sendUpdateMessage prints the result to a player.
 */
package com.lorvorix.uc.util;

import com.lorvorix.uc.UltraCustomizerPlus;
import com.lorvorix.uc.color.Message;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class SpigotUpdater {
	
	/**
	 * The endpoint's base address; the system property ucplus.updateEndpoint points it elsewhere.
	 */
	private static String endpoint() {
		return System.getProperty("ucplus.updateEndpoint", "https://api.spigotmc.org");
	}
	
	public boolean check(String resourceId, String pluginName) {
		try {
		HttpURLConnection con = (HttpURLConnection) new URL(endpoint() + "/legacy/update.php?resource=" + resourceId).openConnection();
		con.setRequestMethod("GET");
		BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(con.getInputStream()));
		// An empty response gives null here, which makes toReadable throw; the general catch then
		// returns false.
		String version = bufferedReader.readLine();
		bufferedReader.close();
		return spigotIsNewer(version, pluginName);
		}catch(FileNotFoundException e) {
			new Message("%prefix% &cThe resource with the ID " + resourceId + " doesn't exist. Updater returning false.").sendConsole(false, true, false);
			return false;
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}
	
	public String getVersion(String resourceId) {
		try {
			HttpURLConnection con = (HttpURLConnection) new URL(endpoint() + "/legacy/update.php?resource=" + resourceId).openConnection();
			con.setRequestMethod("GET");
			BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(con.getInputStream()));
			String version = bufferedReader.readLine();
			bufferedReader.close();
			return version;
		}catch(FileNotFoundException e) {
			new Message("%prefix% &cThe resource with the ID " + resourceId + " doesn't exist. Updater returning false.").sendConsole(false, true, false);
			// Failure texts are returned in place of a version, so callers must compare against
			// them to detect an error.
			return "Unknown Resource";
		} catch (Exception ex) {
			ex.printStackTrace();
			return "Something Went Wrong";
		}
	}
	
	public static void sendUpdateMessage(Player p, String serverVersion, String spigotVersion) {
		// Empty messages frame the notice with blank lines.
		new Message("").sendPlayer(p, false, false, false);
		new Message("&d&lUltraCustomizer+").sendPlayer(p, true, true, false);
		new Message("&7Hello, %player%. I've found an update for UltraCustomizer+.").sendPlayer(p, true, true, true);
		new Message("&7You will be updating from &ov{Server} &7to &ov{Spigot}&7.".replace("{Server}", serverVersion).replace("{Spigot}", spigotVersion)).sendPlayer(p, true, true, true);
		new Message("&7Spigot Link: &d&ohttps://links.example/ucplus").sendPlayer(p, true, true, true);
		new Message("").sendPlayer(p, false, false, false);
	}
	
	private boolean spigotIsNewer(String ver, String pluginName) {
		String plV;
		// With no plugin name, the installed version is this plugin's own with -DEV stripped; a
		// named plugin's version is used as is.
		if(pluginName == null) plV = toReadable(UltraCustomizerPlus.getInstance().getDescription().getVersion());
		else {
			try {
				plV = Bukkit.getPluginManager().getPlugin(pluginName).getDescription().getVersion();
			}catch(NullPointerException e) {
				new Message("%prefix% &cCannot find the plugin " + pluginName + "! Updater returning false.").sendConsole(false, true, false);
				return false;
			}
		}
		String spV = toReadable(ver);
		// Compares the dot-separated parts in turn, as numbers when both are digits and else as
		// text. It is true when the installed version is lower, e.g. "1.9" < "1.10" < "1.10.1".
		String[] pl = plV.split("\\."), sp = spV.split("\\.");
		for(int i = 0; i < Math.min(pl.length, sp.length); i++) {
			int c = pl[i].matches("\\d+") && sp[i].matches("\\d+") ? Long.compare(Long.parseLong(pl[i]), Long.parseLong(sp[i])) : pl[i].compareTo(sp[i]);
			if(c != 0) return c < 0;
		}
		// When all shared parts match, the longer version is newer, so "1.2" installed against
		// "1.2.0" counts as an update.
		return pl.length < sp.length;
	}
	
	private String toReadable(String version) {
		// Keeps the part before the first hyphen, e.g. "2.1-DEV-3" becomes "2.1".
		if(version.contains("-DEV")) return version.split("-")[0];
		return version;
	}
	
}
