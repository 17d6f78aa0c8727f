/*
 * Static wrappers over Bukkit titles; sendTitle takes timings before texts, the reverse of
 * Player.sendTitle's argument order.
 */
package com.lorvorix.uc.utils;

import org.bukkit.entity.Player;

public class Title {

    public static void sendTitle(Player player, int fadeIn, int stay, int fadeOut, String title, String subtitle) {
        player.sendTitle(title, subtitle, fadeIn, stay, fadeOut);
    }

    public static void clearTitle(Player player) {
        player.resetTitle();
    }
}
