/*
 * A script element that moves a player to another BungeeCord server and then carries on with the
 * script. The editor reads its name, internal name, icon and description, and scripts refer to it
 * by the internal name player-send-server. When reached, run reads the player and server name back
 * by their positions in getArguments, passes them to Utils.sendServer and then runs the single
 * "next" connector, so reordering the Argument array would break the casts in run.
 */
package com.lorvorix.uc.elements;

import com.lorvorix.uc.utils.Utils;

import me.TechsCode.UltraCustomizer.UltraCustomizer;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.*;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.datatypes.DataType;
import me.TechsCode.UltraCustomizer.tpl.XMaterial;

import org.bukkit.entity.Player;

public class PlayerSendServer extends Element {
    public PlayerSendServer(UltraCustomizer plugin) {
        super(plugin);
    }

    @Override
    public String getName() {
        return "Send Player To Server";
    }

    @Override
    public String getInternalName() {
        return "player-send-server";
    }

    @Override
    public boolean isHidingIfNotCompatible() {
        return false;
    }

    @Override
    public XMaterial getMaterial() {
        return XMaterial.ENDER_PEARL;
    }

    @Override
    public String[] getDescription() {
        return new String[]{
                "Send a player to a BungeeCord server"
        };
    }

    @Override
    public Argument[] getArguments(ElementInfo elementInfo) {
        return new Argument[]{
                new Argument("player", "Player", DataType.PLAYER, elementInfo),
                new Argument("server", "Server", DataType.STRING, elementInfo)
        };
    }

    @Override
    public OutcomingVariable[] getOutcomingVariables(ElementInfo elementInfo) {
        return new OutcomingVariable[0];
    }

    @Override
    public Child[] getConnectors(ElementInfo elementInfo) {
        return new Child[]{
                new DefaultChild(elementInfo, "next")
        };
    }

    @Override
    public void run(ElementInfo info, ScriptInstance instance) {
        // Index 0 is the PLAYER argument and index 1 the STRING one; getArguments builds new
        // Argument objects on every call.
        Player player = (Player) getArguments(info)[0].getValue(instance);
        String server = (String) getArguments(info)[1].getValue(instance);
        Utils.sendServer(player, server);
        getConnectors(info)[0].run(instance);
    }
}
