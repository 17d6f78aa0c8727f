/*
 * Builds a chat message with optional hover text and a click action, then sends it to one player
 * as Bungee components. Hover lines and the click are collected first; send applies them to every
 * component parsed from the text.
 */
package com.lorvorix.uc.color;

import com.lorvorix.uc.utils.DefaultFontInfo;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;

public class FancyMessage {

    private String msg;
    private ClickEvent click;
    private List<String> hover;

    public FancyMessage(String message) {
        this.msg = message;
        click = null;
        hover = new ArrayList<>();
    }

    public void addHover(String msg) {
        hover.add(msg);
    }

    public List<String> getHover() {
        return hover;
    }

    public void remHover(int index) {
        hover.remove(index);
    }

    public void setClick(ClickEvent clickEvent) {
        this.click = clickEvent;
    }

    public void send(Player player, boolean center) {
        // The main text is parsed as legacy text without & translation. Only the hover lines get &
        // codes translated below.
        BaseComponent[] baseComponents = TextComponent.fromLegacyText(msg);

        if (hover.size() > 0) {
            for (BaseComponent baseComponent : baseComponents) {
                // All hover lines are joined with newlines into one hover that every component
                // shares. With no hover lines, no hover event is set.
                baseComponent.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT,
                        TextComponent.fromLegacyText(
                                ChatColor.translateAlternateColorCodes('&',
                String.join("\n", hover)))));
            }
        }

        if (click != null) for (BaseComponent baseComponent : baseComponents) {
            baseComponent.setClickEvent(click);
        }

        // Centering goes through DefaultFontInfo.center on the component array, not on a string.
        player.spigot().sendMessage(center ? DefaultFontInfo.center(baseComponents) : baseComponents);
    }

}
