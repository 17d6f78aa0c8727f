/*
 * A script element that teleports a player to whole-number coordinates in a named world and then
 * runs its "next" connector. getArguments fixes five inputs in the order player, world name, x, y,
 * z, and run reads them back by those indexes, so adding or moving an argument means changing both
 * places. The world is resolved by name through Bukkit.getWorld each time the element runs.
 */
package com.lorvorix.uc.elements;

import me.TechsCode.UltraCustomizer.UltraCustomizer;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.*;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.datatypes.DataType;
import me.TechsCode.UltraCustomizer.tpl.XMaterial;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerTeleport extends Element {
    public PlayerTeleport(UltraCustomizer plugin) {
        super(plugin);
    }

    @Override
    public String getName() {
        return "Teleport Player";
    }

    @Override
    public String getInternalName() {
        return "player-teleport";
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
                "Teleport a player to a location"
        };
    }

    @Override
    public Argument[] getArguments(ElementInfo elementInfo) {
        return new Argument[]{
                new Argument("player", "Player", DataType.PLAYER, elementInfo),
                new Argument("world", "World", DataType.STRING, elementInfo),
                new Argument("x", "X", DataType.NUMBER, elementInfo),
                new Argument("y", "Y", DataType.NUMBER, elementInfo),
                new Argument("z", "Z", DataType.NUMBER, elementInfo)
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
        Player player = (Player) getArguments(info)[0].getValue(instance);
        String world = (String) getArguments(info)[1].getValue(instance);
        // Coordinates are unboxed as longs; ElementsTest sends x 1, y 70, z -3 into the world
        // nether and reads z back as -3.
        long x = (long) getArguments(info)[2].getValue(instance);
        long y = (long) getArguments(info)[3].getValue(instance);
        long z = (long) getArguments(info)[4].getValue(instance);
        // This Location constructor sets yaw and pitch to zero, so the player's facing is not
        // kept.
        player.teleport(new Location(Bukkit.getWorld(world), x, y, z));
        getConnectors(info)[0].run(instance);
    }
}
