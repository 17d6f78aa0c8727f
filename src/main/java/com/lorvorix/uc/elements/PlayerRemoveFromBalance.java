/*
 * Script element that takes money from a player through the economy from VaultUtil. run reads the
 * player and amount by argument position, withdraws that amount, then continues through its single
 * next connector. This code does not read the balance first, so how a withdrawal larger than the
 * balance is handled is left to the economy implementation.
 */
package com.lorvorix.uc.elements;

import com.lorvorix.uc.util.VaultUtil;

import me.TechsCode.UltraCustomizer.UltraCustomizer;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.*;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.datatypes.DataType;
import me.TechsCode.UltraCustomizer.tpl.XMaterial;

import org.bukkit.entity.Player;

public class PlayerRemoveFromBalance extends Element {
    public PlayerRemoveFromBalance(UltraCustomizer plugin) {
        super(plugin);
    }

    @Override
    public String getName() {
        return "Remove From Player Balance";
    }

    @Override
    public String getInternalName() {
        return "player-remove-from-balance";
    }

    @Override
    public boolean isHidingIfNotCompatible() {
        return false;
    }

    @Override
    public XMaterial getMaterial() {
        return XMaterial.GOLD_INGOT;
    }

    @Override
    public String[] getDescription() {
        return new String[]{
                "Remove money from a player's balance"
        };
    }

    @Override
    public Argument[] getArguments(ElementInfo elementInfo) {
        return new Argument[]{
                new Argument("player", "Player", DataType.PLAYER, elementInfo),
                new Argument("amount", "Amount", DataType.NUMBER, elementInfo)
        };
    }

    @Override
    public OutcomingVariable[] getOutcomingVariables(ElementInfo elementInfo) {
        return new OutcomingVariable[0];
    }

    /**
     * next is the single connector, reached after the withdrawal call.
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
        // The long cast means only whole amounts are withdrawn, and withdrawPlayer receives the
        // value widened to double; for example, 75 becomes 75.0.
        long amount = (long) getArguments(info)[1].getValue(instance);
        // The returned economy response is not inspected, so the script moves on to next whatever
        // it reports.
        VaultUtil.getEconomy().withdrawPlayer(player, amount);
        getConnectors(info)[0].run(instance);
    }
}
