/*
 * Script element that sets a player's health to a script number, kept between 0 and the player's
 * maximum health, and then runs its next connector. The health argument comes first and the player
 * second, and run reads them by those positions.
 */
package com.lorvorix.uc.elements;

import me.TechsCode.UltraCustomizer.UltraCustomizer;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.Argument;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.Child;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.DefaultChild;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.Element;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.ElementInfo;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.OutcomingVariable;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.ScriptInstance;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.datatypes.DataType;
import me.TechsCode.UltraCustomizer.tpl.XMaterial;

import org.bukkit.entity.Player;

public class PlayerSetHealth extends Element {
    public PlayerSetHealth(UltraCustomizer plugin) {
        super(plugin);
    }

    @Override
    public String getName() {
        return "Set Player Health";
    }

    @Override
    public String getInternalName() {
        return "player-set-health";
    }

    @Override
    public boolean isHidingIfNotCompatible() {
        return false;
    }

    @Override
    public XMaterial getMaterial() {
        return XMaterial.GOLDEN_APPLE;
    }

    @Override
    public String[] getDescription() {
        return new String[]{
                "Set a player's health"
        };
    }

    @Override
    public Argument[] getArguments(ElementInfo elementInfo) {
        return new Argument[]{
                new Argument("health", "Health", DataType.NUMBER, elementInfo),
                new Argument("player", "Player", DataType.PLAYER, elementInfo)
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
        // The number arrives boxed as Long, so it must be unboxed to long before widening to
        // double, which means only whole values come from the script.
        double level = (long) getArguments(info)[0].getValue(instance);
        Player player = (Player) getArguments(info)[1].getValue(instance);

        // Bukkit setHealth rejects values outside 0 to the maximum health, so they are raised to
        // 0, which kills the player, or lowered to the maximum.
        if (level < 0) {
            level = 0;
        }
        // For example, with a maximum of 20, a requested 35 becomes 20 and -4 becomes 0; the
        // maximum is read from the player on each run.
        if (level > player.getMaxHealth()) {
            level = player.getMaxHealth();
        }

        player.setHealth(level);
        // The next connector runs only after the health has been set, so later elements see the
        // new value.
        getConnectors(info)[0].run(instance);
    }
}
