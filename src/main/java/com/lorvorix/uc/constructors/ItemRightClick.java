/*
 * Turns right clicks made while holding an item into script runs. The Bukkit listener onInteract
 * filters each PlayerInteractEvent and, for a match, passes call a builder that fills a fresh
 * ScriptInstance with three values: the clicking player, the item's material name and the event
 * itself. getOutcomingVariables declares these three variables, and the handler fetches them again
 * by array position, so both places must keep the same order. No arguments are configured, so
 * every click that passes the filter goes to call.
 */
package com.lorvorix.uc.constructors;

import me.TechsCode.UltraCustomizer.UltraCustomizer;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.*;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.datatypes.DataType;
import me.TechsCode.UltraCustomizer.tpl.XMaterial;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class ItemRightClick extends Constructor {
    public ItemRightClick(UltraCustomizer plugin) {
        super(plugin);
    }

    @Override
    public String getName() {
        return "Item Right Click";
    }

    @Override
    public String getInternalName() {
        return "item-right-click";
    }

    @Override
    public XMaterial getMaterial() {
        return XMaterial.STICK;
    }

    @Override
    public Argument[] getArguments(ElementInfo elementInfo) {
        return new Argument[0];
    }

    @Override
    public String[] getDescription() {
        return new String[]{
                "Will be executed when a player",
                "right clicks with an item"
        };
    }

    @Override
    public OutcomingVariable[] getOutcomingVariables(ElementInfo elementInfo) {
        return new OutcomingVariable[]{
                new OutcomingVariable("player", "Player", DataType.PLAYER, elementInfo),
                new OutcomingVariable("item", "Item", DataType.STRING, elementInfo),
                new OutcomingVariable("event", "Event", DataType.CANCELLABLE_EVENT, elementInfo)
        };
    }

    /**
     * LOWEST priority makes this listener one of the first to see the event, so scripts handling
     * it run before listeners at later priorities.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void onInteract(final PlayerInteractEvent e) {
        // Left clicks, physical actions and clicks with an empty hand return here. For example,
        // RIGHT_CLICK_BLOCK with a stick passes, while LEFT_CLICK_AIR with a stick does not. The
        // null check also means the item supplier below always finds an item to read.
        if ((e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK) || e.getItem() == null) {
            return;
        }
        this.call(elementInfo -> {
            ScriptInstance instance = new ScriptInstance();
            getOutcomingVariables(elementInfo)[0].register(instance, () -> e.getPlayer());
            // The stored string is the Material enum constant name, for example STICK, not a
            // display name.
            getOutcomingVariables(elementInfo)[1].register(instance, () -> e.getItem().getType().name());
            getOutcomingVariables(elementInfo)[2].register(instance, () -> e);
            return instance;
        });
    }

    @Override
    public boolean isUnlisted() {
        return false;
    }
}
