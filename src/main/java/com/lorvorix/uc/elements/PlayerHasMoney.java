/*
 * Script element that branches on a player's balance in the economy supplied by VaultUtil. run
 * reads the player and amount arguments and asks the economy whether the player has that amount.
 * It then continues through the true connector at index 0 or the false connector at index 1. No
 * balance is changed and no variable is registered.
 */
package com.lorvorix.uc.elements;

import com.lorvorix.uc.util.VaultUtil;

import me.TechsCode.UltraCustomizer.UltraCustomizer;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.*;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.datatypes.DataType;
import me.TechsCode.UltraCustomizer.tpl.XMaterial;

import org.bukkit.entity.Player;

public class PlayerHasMoney extends Element {
    public PlayerHasMoney(UltraCustomizer plugin) {
        super(plugin);
    }

    @Override
    public String getName() {
        return "Player Has Money";
    }

    @Override
    public String getInternalName() {
        return "player-has-money";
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
                "Check if a player has at least an amount of money"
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
     * Index 0 is the true path and index 1 the false path, matching the ternary in run.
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
        // The long cast limits the check to whole amounts, and has receives the value widened to
        // double; for example, 50 becomes 50.0.
        long amount = (long) getArguments(info)[1].getValue(instance);
        // The economy's answer alone selects the connector, and only that one branch runs.
        getConnectors(info)[VaultUtil.getEconomy().has(player, amount) ? 0 : 1].run(instance);
    }
}
