/*
 * Script element that shows a message in a player's action bar. run reads the player and message
 * arguments by index and passes the text through the Message helper's getColored. It sends the
 * result with a new ActionBar helper, then continues through the single next connector. No
 * variables are produced.
 */
package com.lorvorix.uc.elements;

import com.lorvorix.uc.color.Message;
import com.lorvorix.uc.utils.ActionBar;

import me.TechsCode.UltraCustomizer.UltraCustomizer;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.*;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.datatypes.DataType;
import me.TechsCode.UltraCustomizer.tpl.XMaterial;

import org.bukkit.entity.Player;

public class PlayerSendActionbar extends Element {
    public PlayerSendActionbar(UltraCustomizer plugin) {
        super(plugin);
    }

    @Override
    public String getName() {
        return "Send Player Actionbar";
    }

    @Override
    public String getInternalName() {
        return "player-send-actionbar";
    }

    @Override
    public boolean isHidingIfNotCompatible() {
        return false;
    }

    @Override
    public XMaterial getMaterial() {
        return XMaterial.PAPER;
    }

    @Override
    public String[] getDescription() {
        return new String[]{
                "Send a player an actionbar message"
        };
    }

    /**
     * run reads index 0 as the player and index 1 as the message, so this order is fixed.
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
     * After the send, the script carries on through the one next connector.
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
        // A new ActionBar object is created on every run, and it receives the output of getColored
        // rather than the raw argument text.
        new ActionBar().sendActionBar(player, new Message(message).getColored());
        getConnectors(info)[0].run(instance);
    }
}
