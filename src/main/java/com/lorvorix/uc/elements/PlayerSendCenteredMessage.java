/*
 * Script element that sends a player a chat message through this plugin's Message helper. run
 * reads the player and message arguments by index and builds a Message from the text. It calls
 * sendPlayer with three true flags, then continues the script through the next connector. No
 * variables are registered.
 */
package com.lorvorix.uc.elements;

import com.lorvorix.uc.color.Message;

import me.TechsCode.UltraCustomizer.UltraCustomizer;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.*;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.datatypes.DataType;
import me.TechsCode.UltraCustomizer.tpl.XMaterial;

import org.bukkit.entity.Player;

public class PlayerSendCenteredMessage extends Element {
    public PlayerSendCenteredMessage(UltraCustomizer plugin) {
        super(plugin);
    }

    @Override
    public String getName() {
        return "Send Player Centered Message";
    }

    @Override
    public String getInternalName() {
        return "player-send-centered-message";
    }

    @Override
    public boolean isHidingIfNotCompatible() {
        return false;
    }

    @Override
    public XMaterial getMaterial() {
        return XMaterial.OAK_SIGN;
    }

    @Override
    public String[] getDescription() {
        return new String[]{
                "Send a player a centered chat message"
        };
    }

    /**
     * The player must stay at index 0 and the message at index 1, because run fetches the
     * arguments by those positions.
     */
    @Override
    public Argument[] getArguments(ElementInfo elementInfo) {
        return new Argument[]{
                new Argument("player", "Player", DataType.PLAYER, elementInfo),
                new Argument("message", "Message", DataType.STRING, elementInfo)
        };
    }

    @Override
    public OutcomingVariable[] getOutcomingVariables(ElementInfo elementInfo) {
        return new OutcomingVariable[0];
    }

    /**
     * next is the only connector, followed once the message has been handed to sendPlayer.
     */
    @Override
    public Child[] getConnectors(ElementInfo elementInfo) {
        return new Child[]{
                new DefaultChild(elementInfo, "next")
        };
    }

    @Override
    public void run(ElementInfo info, ScriptInstance instance) {
        Player player = (Player) getArguments(info)[0].getValue(instance);
        String message = (String) getArguments(info)[1].getValue(instance);
        // Unlike the action bar element, this passes the raw text to Message without calling
        // getColored first, and sendPlayer receives it with all three flags set to true.
        new Message(message).sendPlayer(player, true, true, true);
        getConnectors(info)[0].run(instance);
    }
}
