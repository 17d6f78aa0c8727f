/*
 * Runs scripts only for a player's first join to the server. onJoin listens to every
 * PlayerJoinEvent and drops players the server has seen before. For the rest, it passes call a
 * builder that stores the joining player in a fresh ScriptInstance as the only outcoming variable.
 */
package com.lorvorix.uc.constructors;

import me.TechsCode.UltraCustomizer.UltraCustomizer;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.*;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.datatypes.DataType;
import me.TechsCode.UltraCustomizer.tpl.XMaterial;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerFirstJoin extends Constructor {
    public PlayerFirstJoin(UltraCustomizer plugin) {
        super(plugin);
    }

    @Override
    public String getName() {
        return "Player First Join";
    }

    @Override
    public String getInternalName() {
        return "player-first-join";
    }

    @Override
    public XMaterial getMaterial() {
        return XMaterial.PLAYER_HEAD;
    }

    @Override
    public Argument[] getArguments(ElementInfo elementInfo) {
        return new Argument[0];
    }

    @Override
    public String[] getDescription() {
        return new String[]{
                "Will be executed when a player",
                "joins for the first time"
        };
    }

    @Override
    public OutcomingVariable[] getOutcomingVariables(ElementInfo elementInfo) {
        return new OutcomingVariable[]{
                new OutcomingVariable("player", "Player", DataType.PLAYER, elementInfo)
        };
    }

    /**
     * LOWEST priority puts this listener among the first to react to the join.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void onJoin(final PlayerJoinEvent e) {
        // hasPlayedBefore is true for anyone who has joined this server before. A brand-new player
        // therefore passes on their first login and returns here on every later login, so scripts
        // never see those later joins.
        if (e.getPlayer().hasPlayedBefore()) {
            return;
        }
        this.call(elementInfo -> {
            ScriptInstance instance = new ScriptInstance();
            // Index 0 must stay the player variable declared in getOutcomingVariables, because
            // that is the only variable this trigger provides.
            getOutcomingVariables(elementInfo)[0].register(instance, () -> e.getPlayer());
            return instance;
        });
    }

    @Override
    public boolean isUnlisted() {
        return false;
    }
}
