/*
 * Script element that adds items of a named material to a player's inventory. run reads three
 * positional arguments: player, material name and amount. It resolves the name with Bukkit's
 * Material.matchMaterial, builds one ItemStack with that many items and passes it to addItem, then
 * continues through next. The argument indexes used in run follow the order declared in
 * getArguments.
 */
package com.lorvorix.uc.elements;

import me.TechsCode.UltraCustomizer.UltraCustomizer;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.*;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.datatypes.DataType;
import me.TechsCode.UltraCustomizer.tpl.XMaterial;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerGiveMaterial extends Element {
    public PlayerGiveMaterial(UltraCustomizer plugin) {
        super(plugin);
    }

    @Override
    public String getName() {
        return "Give Player Material";
    }

    @Override
    public String getInternalName() {
        return "player-give-material";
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
                "Give a player an amount of a material"
        };
    }

    /**
     * Index 0 is the player, 1 the material name and 2 the amount, exactly as run reads them.
     */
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

    @Override
    public Child[] getConnectors(ElementInfo elementInfo) {
        return new Child[]{
                new DefaultChild(elementInfo, "next")
        };
    }

    @Override
    public void run(ElementInfo info, ScriptInstance instance) {
        Player player = (Player) getArguments(info)[0].getValue(instance);
        // The material is a plain string such as DIAMOND, resolved by matchMaterial on the next
        // lines.
        String material = (String) getArguments(info)[1].getValue(instance);
        // The long amount is narrowed to int for the ItemStack, which keeps only its low 32 bits.
        // Values within int range, such as 32, pass through unchanged.
        long amount = (long) getArguments(info)[2].getValue(instance);
        // addItem returns any items that did not fit in the inventory, and that result is not used
        // here.
        player.getInventory().addItem(new ItemStack(Material.matchMaterial(material), (int) amount));
        getConnectors(info)[0].run(instance);
    }
}
