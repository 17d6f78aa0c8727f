/*
 * Script element that sets a player's food level from a script number and then runs its next
 * connector. Argument 0 is the level and argument 1 the player, and run reads them by these
 * positions.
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

public class PlayerSetHunger extends Element {
    public PlayerSetHunger(UltraCustomizer plugin) {
        super(plugin);
    }

    @Override
    public String getName() {
        return "Set Player Hunger";
    }

    @Override
    public String getInternalName() {
        return "player-set-hunger";
    }

    @Override
    public boolean isHidingIfNotCompatible() {
        return false;
    }

    @Override
    public XMaterial getMaterial() {
        return XMaterial.COOKED_BEEF;
    }

    @Override
    public String[] getDescription() {
        return new String[]{
                "Set a player's hunger"
        };
    }

    @Override
    public Argument[] getArguments(ElementInfo elementInfo) {
        return new Argument[]{
                new Argument("level", "Level", DataType.NUMBER, elementInfo),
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
        // The number arrives boxed as Long, so it is unboxed before narrowing to int; values past
        // the int range keep only their low 32 bits.
        int level = (int) (long) getArguments(info)[0].getValue(instance);
        Player player = (Player) getArguments(info)[1].getValue(instance);

        // Only the lower bound is enforced here: -5 becomes 0, while larger values are passed to
        // setFoodLevel as they are.
        if (level < 0) {
            level = 0;
        }

        player.setFoodLevel(level);
        // The next connector runs after the food level has been applied.
        getConnectors(info)[0].run(instance);
    }
}
