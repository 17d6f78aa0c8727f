/*
 * Script element that branches on which world a player is in. run compares the name of the
 * player's current world with the world argument. On a match it runs the true connector at index
 * 0, otherwise the false connector at index 1. Nothing is registered on the ScriptInstance.
 */
package com.lorvorix.uc.elements;

import me.TechsCode.UltraCustomizer.UltraCustomizer;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.*;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.datatypes.DataType;
import me.TechsCode.UltraCustomizer.tpl.XMaterial;

import org.bukkit.entity.Player;

public class PlayerIsInWorld extends Element {
    public PlayerIsInWorld(UltraCustomizer plugin) {
        super(plugin);
    }

    @Override
    public String getName() {
        return "Player Is In World";
    }

    @Override
    public String getInternalName() {
        return "player-is-in-world";
    }

    @Override
    public boolean isHidingIfNotCompatible() {
        return false;
    }

    @Override
    public XMaterial getMaterial() {
        return XMaterial.GRASS_BLOCK;
    }

    @Override
    public String[] getDescription() {
        return new String[]{
                "Check if a player is in a world"
        };
    }

    @Override
    public Argument[] getArguments(ElementInfo elementInfo) {
        return new Argument[]{
                new Argument("player", "Player", DataType.PLAYER, elementInfo),
                new Argument("world", "World", DataType.STRING, elementInfo)
        };
    }

    @Override
    public OutcomingVariable[] getOutcomingVariables(ElementInfo elementInfo) {
        return new OutcomingVariable[0];
    }

    /**
     * run selects index 0 on a match and index 1 otherwise, so this order must be kept.
     */
    @Override
    public Child[] getConnectors(ElementInfo elementInfo) {
        return new Child[]{
                new DefaultChild(elementInfo, "true"),
                new DefaultChild(elementInfo, "false")
        };
    }

    @Override
    public void run(ElementInfo info, ScriptInstance instance) {
        Player player = (Player) getArguments(info)[0].getValue(instance);
        String world = (String) getArguments(info)[1].getValue(instance);
        // String.equals is exact and case-sensitive: world_nether matches only world_nether, so
        // World_Nether or a blank argument takes the false branch. Because equals is called on the
        // world name, a null argument also gives false instead of an exception.
        getConnectors(info)[player.getWorld().getName().equals(world) ? 0 : 1].run(instance);
    }
}
