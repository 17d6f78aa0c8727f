package com.lorvorix.uc.hooks;

import com.lorvorix.uc.EZApi;

import org.bukkit.entity.Player;

public class PlaceholderAPI {

    /**
     * Fills in PlaceholderAPI's placeholders when it is enabled; else the text is unchanged.
     */
    public static String Placeholder(Player player, String text) {
        if (!EZApi.usingPlaceholderAPI()) return text;
        return me.clip.placeholderapi.PlaceholderAPI.setPlaceholders(player, text);
    }
}
