/*
 * Script element that branches on whether a player carries enough of a material. run reads the
 * player, material name and amount, then asks the inventory whether it holds at least that many
 * items of the matched material. It runs the true connector at index 0 or the false connector at
 * index 1. It registers no variables, so the result is carried only by which branch runs.
 */
package com.lorvorix.uc.elements;

import me.TechsCode.UltraCustomizer.UltraCustomizer;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.*;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.datatypes.DataType;
import me.TechsCode.UltraCustomizer.tpl.XMaterial;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerHasMaterial extends Element {
    public PlayerHasMaterial(UltraCustomizer plugin) {
        super(plugin);
    }

    @Override
    public String getName() {
        return "Player Has Material";
    }

    @Override
    public String getInternalName() {
        return "player-has-material";
    }

    @Override
    public boolean isHidingIfNotCompatible() {
        return false;
    }

    @Override
    public XMaterial getMaterial() {
        return XMaterial.CHEST;
    }

    @Override
    public String[] getDescription() {
        return new String[]{
                "Check if a player has at least",
                "an amount of a material"
        };
    }

    @Override
    public Argument[] getArguments(ElementInfo elementInfo) {
        return new Argument[]{
                new Argument("player", "Player", DataType.PLAYER, elementInfo),
                new Argument("material", "Material", DataType.STRING, elementInfo),
                new Argument("amount", "Amount", DataType.NUMBER, elementInfo)
        };
    }

    @Override
    public OutcomingVariable[] getOutcomingVariables(ElementInfo elementInfo) {
        return new OutcomingVariable[0];
    }

    /**
     * Connector order matters: run picks index 0 for true and index 1 for false.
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
        String material = (String) getArguments(info)[1].getValue(instance);
        // The amount is cast to long and then narrowed to int for containsAtLeast, which keeps the
        // low 32 bits.
        long amount = (long) getArguments(info)[2].getValue(instance);
        // containsAtLeast ignores the amount on the sample stack and totals matching items across
        // all slots, so a stack of 1 works as the template. For example, stacks of 40 and 30 of
        // the material checked against 64 total 70, so has is true. An amount below 1 also counts
        // as true.
        boolean has = player.getInventory().containsAtLeast(new ItemStack(Material.matchMaterial(material), 1), (int) amount);
        // Exactly one of the two branches runs, and the script continues only along that branch.
        getConnectors(info)[has ? 0 : 1].run(instance);
    }
}
