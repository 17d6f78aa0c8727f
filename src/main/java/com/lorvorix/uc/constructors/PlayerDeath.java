/*
 * Starts scripts when a player dies and exposes only the dying player. onDeath receives Bukkit's
 * PlayerDeathEvent and hands call a builder that registers that player in a new ScriptInstance
 * under the single outcoming variable. No event variable is published, so scripts get no handle on
 * the death event itself.
 */
package com.lorvorix.uc.constructors;

import me.TechsCode.UltraCustomizer.UltraCustomizer;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.*;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.datatypes.DataType;
import me.TechsCode.UltraCustomizer.tpl.XMaterial;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.entity.PlayerDeathEvent;

public class PlayerDeath extends Constructor {
    public PlayerDeath(UltraCustomizer plugin) {
        super(plugin);
    }

    @Override
    public String getName() {
        return "Player Death";
    }

    @Override
    public String getInternalName() {
        return "player-death";
    }

    @Override
    public XMaterial getMaterial() {
        return XMaterial.SKELETON_SKULL;
    }

    @Override
    public Argument[] getArguments(ElementInfo elementInfo) {
        return new Argument[0];
    }

    @Override
    public String[] getDescription() {
        return new String[]{
                "Will be executed when a player dies"
        };
    }

    @Override
    public OutcomingVariable[] getOutcomingVariables(ElementInfo elementInfo) {
        return new OutcomingVariable[]{
                new OutcomingVariable("player", "Player", DataType.PLAYER, elementInfo)
        };
    }

    /**
     * LOWEST priority puts this listener among the first to run for the event.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void onDeath(final PlayerDeathEvent e) {
        this.call(elementInfo -> {
            ScriptInstance instance = new ScriptInstance();
            // getEntity on a PlayerDeathEvent returns the Player who died, which matches the
            // PLAYER type declared at index 0.
            getOutcomingVariables(elementInfo)[0].register(instance, () -> e.getEntity());
            return instance;
        });
    }

    @Override
    public boolean isUnlisted() {
        return false;
    }
}
