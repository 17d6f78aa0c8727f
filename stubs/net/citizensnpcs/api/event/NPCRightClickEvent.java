// Stand-in for Citizens' NPCRightClickEvent: a player right-clicked an NPC.
package net.citizensnpcs.api.event;

import net.citizensnpcs.api.npc.NPC;

import org.bukkit.entity.Player;
import org.bukkit.event.*;

/**
 * Unlike the Citizens event, this stub declares no HandlerList.
 */
public class NPCRightClickEvent extends Event implements Cancellable {
    private final NPC npc;
    private final Player clicker;

    public NPCRightClickEvent(NPC npc, Player clicker) {
        this.npc = npc;
        this.clicker = clicker;
    }

    public NPC getNPC() { return npc; }
    public Player getClicker() { return clicker; }
}
