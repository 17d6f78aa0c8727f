// Stand-in for the script host's title helper: sends a title through the player's title call.
package me.TechsCode.UltraCustomizer.tpl.titleAndActionbar;

import org.bukkit.entity.Player;

public class Title {
    public static void sendFullTitle(Player player, int fadeIn, int stay, int fadeOut, String title, String subtitle) {
        player.sendTitle(title, subtitle, fadeIn, stay, fadeOut);
    }
}
