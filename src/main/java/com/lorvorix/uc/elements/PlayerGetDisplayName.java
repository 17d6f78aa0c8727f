/*
 * Script element that reads a player's display name into a script variable. run takes the player
 * argument and stores the result of getDisplayName under the displayName outcoming variable in the
 * same ScriptInstance. It then continues through the next connector, so elements after it can use
 * the variable.
 */
package com.lorvorix.uc.elements;

import me.TechsCode.UltraCustomizer.UltraCustomizer;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.*;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.datatypes.DataType;
import me.TechsCode.UltraCustomizer.tpl.XMaterial;

import org.bukkit.entity.Player;

public class PlayerGetDisplayName extends Element {
    public PlayerGetDisplayName(UltraCustomizer plugin) {
        super(plugin);
    }

    @Override
    public String getName() {
        return "Get Player Display Name";
    }

    @Override
    public String getInternalName() {
        return "player-get-display-name";
    }

    @Override
    public boolean isHidingIfNotCompatible() {
        return false;
    }

    @Override
    public XMaterial getMaterial() {
        return XMaterial.NAME_TAG;
    }

    @Override
    public String[] getDescription() {
        return new String[]{
                "Get a player's display name"
        };
    }

    @Override
    public Argument[] getArguments(ElementInfo elementInfo) {
        return new Argument[]{
                new Argument("player", "Player", DataType.PLAYER, elementInfo)
        };
    }

    @Override
    public OutcomingVariable[] getOutcomingVariables(ElementInfo elementInfo) {
        return new OutcomingVariable[]{
                new OutcomingVariable("displayName", "Display Name", DataType.STRING, elementInfo)
        };
    }

    /**
     * A single connector named next carries the script onward once the variable is set.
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
        // The name is read once here and captured in a final local. The variable therefore keeps
        // the value from this step even if the display name changes before a later element reads
        // it.
        final String displayName = player.getDisplayName();
        // Registering before running the connector makes displayName available to the elements
        // reached through next.
        getOutcomingVariables(info)[0].register(instance, () -> displayName);
        getConnectors(info)[0].run(instance);
    }
}
