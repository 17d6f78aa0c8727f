/*
 * Runs scripts when a player right clicks an NPC managed by the Citizens plugin. onNPCRightClick
 * listens for the Citizens NPCRightClickEvent and gives call a builder that registers four values
 * in a new ScriptInstance: the clicker, the NPC's name, its numeric id and the event. Unlike the
 * item trigger, this handler applies no filter, so each event it receives reaches call. The
 * handler fetches the variables by index, which ties it to the order declared in
 * getOutcomingVariables.
 */
package com.lorvorix.uc.constructors;

import me.TechsCode.UltraCustomizer.UltraCustomizer;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.*;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.datatypes.DataType;
import me.TechsCode.UltraCustomizer.tpl.XMaterial;

import net.citizensnpcs.api.event.NPCRightClickEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;

public class NPCRightClick_Citizens extends Constructor {
    public NPCRightClick_Citizens(UltraCustomizer plugin) {
        super(plugin);
    }

    @Override
    public String getName() {
        return "NPC Right Click";
    }

    @Override
    public String getInternalName() {
        return "npc-right-click";
    }

    @Override
    public XMaterial getMaterial() {
        return XMaterial.VILLAGER_SPAWN_EGG;
    }

    @Override
    public Argument[] getArguments(ElementInfo elementInfo) {
        return new Argument[0];
    }

    @Override
    public String[] getDescription() {
        return new String[]{
                "Will be executed when a player",
                "right clicks a Citizens NPC"
        };
    }

    @Override
    public OutcomingVariable[] getOutcomingVariables(ElementInfo elementInfo) {
        return new OutcomingVariable[]{
                new OutcomingVariable("player", "Player", DataType.PLAYER, elementInfo),
                new OutcomingVariable("npcName", "NPC Name", DataType.STRING, elementInfo),
                new OutcomingVariable("npcId", "NPC ID", DataType.NUMBER, elementInfo),
                new OutcomingVariable("event", "Event", DataType.CANCELLABLE_EVENT, elementInfo)
        };
    }

    /**
     * LOWEST priority puts this listener among the first to handle the event, ahead of listeners
     * at later priorities.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void onNPCRightClick(final NPCRightClickEvent e) {
        this.call(elementInfo -> {
            ScriptInstance instance = new ScriptInstance();
            // getClicker is the player who clicked and is bound to index 0, player. Indexes 1 to 3
            // must stay npcName, npcId and event, in that order.
            getOutcomingVariables(elementInfo)[0].register(instance, () -> e.getClicker());
            getOutcomingVariables(elementInfo)[1].register(instance, () -> e.getNPC().getName());
            // The Citizens id number of the NPC is exposed through the NUMBER-typed variable at
            // index 2.
            getOutcomingVariables(elementInfo)[2].register(instance, () -> e.getNPC().getId());
            getOutcomingVariables(elementInfo)[3].register(instance, () -> e);
            return instance;
        });
    }

    @Override
    public boolean isUnlisted() {
        return false;
    }
}
