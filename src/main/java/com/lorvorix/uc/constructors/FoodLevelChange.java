/*
 * UltraCustomizer trigger that starts scripts when a player's food level changes, exposing the new
 * level, the player and the cancellable event to them. The Bukkit handler passes call an
 * InstanceCreator. For each script instance, that creator registers one lazy DataRequester per
 * outcoming variable, matched by index to the order getOutcomingVariables declares.
 */
package com.lorvorix.uc.constructors;

import me.TechsCode.UltraCustomizer.UltraCustomizer;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.Argument;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.Constructor;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.DataRequester;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.ElementInfo;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.InstanceCreator;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.OutcomingVariable;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.ScriptInstance;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.datatypes.DataType;
import me.TechsCode.UltraCustomizer.tpl.XMaterial;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class FoodLevelChange extends Constructor {
    public FoodLevelChange(UltraCustomizer plugin) {
        super(plugin);
    }

    @Override
    public String getName() {
        return "Food Level Change";
    }

    @Override
    public String getInternalName() {
        return "food-level-change";
    }

    @Override
    public XMaterial getMaterial() {
        return XMaterial.COOKED_BEEF;
    }

    /**
     * No arguments, because the trigger has no settings to configure.
     */
    @Override
    public Argument[] getArguments(ElementInfo elementInfo) {
        return new Argument[0];
    }

    @Override
    public String[] getDescription() {
        return new String[]{
                "Will be executed when a player's",
                "hunger bar level changes"
        };
    }

    @Override
    public OutcomingVariable[] getOutcomingVariables(ElementInfo elementInfo) {
        return new OutcomingVariable[]{
                new OutcomingVariable("foodLevel", "Food Level", DataType.NUMBER, elementInfo),
                new OutcomingVariable("player", "Player", DataType.PLAYER, elementInfo),
                new OutcomingVariable("event", "Event", DataType.CANCELLABLE_EVENT, elementInfo)
        };
    }

    /**
     * LOWEST priority makes this handler run before the others on the event, so handlers with a
     * higher priority can still override whatever a script did.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void onFoodLevelChange(final FoodLevelChangeEvent e) {
        this.call(new InstanceCreator() {
            @Override
            public ScriptInstance getInstance(ElementInfo elementInfo) {
                ScriptInstance instance = new ScriptInstance();

                // Indices 0, 1 and 2 must stay aligned with foodLevel, player and event in
                // getOutcomingVariables; reordering that array without changing these would hand
                // scripts the wrong values.
                getOutcomingVariables(elementInfo)[0].register(instance, new DataRequester() {
                    public Object request() {
                        // The value is read when a script requests it, not when the instance is
                        // built, so it reflects the level the event will apply at that moment.
                        return e.getFoodLevel();
                    }
                });

                getOutcomingVariables(elementInfo)[1].register(instance, new DataRequester() {
                    public Object request() {
                        return e.getEntity();
                    }
                });

                getOutcomingVariables(elementInfo)[2].register(instance, new DataRequester() {
                    @Override
                    public Object request() {
                        return e;
                    }
                });
                return instance;
            }
        });
    }

    @Override
    public boolean isUnlisted() {
        return false;
    }
}
