package com.lorvorix.uc.utils;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.TextComponent;

/**
 * Centres chat lines by the pixel widths of the default font.
 */
public class DefaultFontInfo {

    // The middle of the 320 pixel wide default chat.
    private static final int CENTER_PX = 160;
    // A space is 3 pixels wide, plus the 1 pixel gap after every character.
    private static final int SPACE_PX = 4;

    // One character's pixels with the gap after it; bold adds one.
    static int width(char c, boolean bold) {
        int px = 5;
        if ("i!,.:;|".indexOf(c) >= 0) px = 1;
        else if ("l'`".indexOf(c) >= 0) px = 2;
        else if ("It[] ".indexOf(c) >= 0) px = 3;
        else if ("fk<>()\"*{}".indexOf(c) >= 0) px = 4;
        else if ("@~".indexOf(c) >= 0) px = 6;
        return px + 1 + (bold && c != ' ' ? 1 : 0);
    }

    /**
     * The spaces that put a legacy text in the middle of the chat. § codes take no room; §l makes
     * the characters after it bold until a colour code or §r.
     */
    static String padding(String message) {
        int px = 0;
        boolean code = false;
        boolean bold = false;
        for (char c : message.toCharArray()) {
            if (c == '§') {
                code = true;
            } else if (code) {
                code = false;
                char format = Character.toLowerCase(c);
                bold = format == 'l' || bold && "0123456789abcdefr".indexOf(format) < 0;
            } else {
                px += width(c, bold);
            }
        }
        return " ".repeat(Math.max(0, (CENTER_PX - px / 2) / SPACE_PX));
    }

    public static String center(String message) {
        return padding(message) + message;
    }

    public static BaseComponent[] center(BaseComponent[] components) {
        BaseComponent[] centered = new BaseComponent[components.length + 1];
        centered[0] = new TextComponent(padding(TextComponent.toLegacyText(components)));
        System.arraycopy(components, 0, centered, 1, components.length);
        return centered;
    }
}
