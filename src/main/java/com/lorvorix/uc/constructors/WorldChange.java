/*
 * Runs scripts after a player moves from one world to another. onWorldChange takes Bukkit's
 * PlayerChangedWorldEvent and gives call a builder that registers the player plus the names of the
 * old and new worlds as strings. The from name comes from the event, while the to name is read
 * from the player's current world, because the event carries only the previous world.
 */
package com.lorvorix.uc.constructors;

import me.TechsCode.UltraCustomizer.UltraCustomizer;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.*;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.datatypes.DataType;
import me.TechsCode.UltraCustomizer.tpl.XMaterial;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.player.PlayerChangedWorldEvent;

public class WorldChange extends Constructor {
    public WorldChange(UltraCustomizer plugin) {
        super(plugin);
    }

    @Override
    public String getName() {
        return "World Change";
    }

    @Override
    public String getInternalName() {
        return "world-change";
    }

    @Override
    public XMaterial getMaterial() {
        return XMaterial.GRASS_BLOCK;
    }

    @Override
    public Argument[] getArguments(ElementInfo elementInfo) {
        return new Argument[0];
    }

    @Override
    public String[] getDescription() {
        return new String[]{
                "Will be executed when a player",
                "changes world"
        };
    }

    @Override
    public OutcomingVariable[] getOutcomingVariables(ElementInfo elementInfo) {
        return new OutcomingVariable[]{
                new OutcomingVariable("player", "Player", DataType.PLAYER, elementInfo),
                new OutcomingVariable("from", "From", DataType.STRING, elementInfo),
                new OutcomingVariable("to", "To", DataType.STRING, elementInfo)
        };
    }

    /**
     * LOWEST priority places this listener among the first to handle the world change.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void onWorldChange(final PlayerChangedWorldEvent e) {
        this.call(elementInfo -> {
            ScriptInstance instance = new ScriptInstance();
            getOutcomingVariables(elementInfo)[0].register(instance, () -> e.getPlayer());
            // getFrom is the World the player left, and only its name is stored. For example,
            // moving from world to world_nether gives from = world.
            getOutcomingVariables(elementInfo)[1].register(instance, () -> e.getFrom().getName());
            // The event fires after the move has happened, so the player's current world at this
            // point is the destination, world_nether in the example above.
            getOutcomingVariables(elementInfo)[2].register(instance, () -> e.getPlayer().getWorld().getName());
            return instance;
        });
    }

    @Override
    public boolean isUnlisted() {
        return false;
    }
}
