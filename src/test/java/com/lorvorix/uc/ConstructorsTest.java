/*
 * Tests the event constructors on a server booted with Citizens: each test attaches a script to a
 * constructor by internal name, fires or causes the matching event, and checks the variables that
 * constructor hands to the script. The variables are made visible by feeding them into elements
 * such as player-set-health, player-set-hunger, the action bar or a centred message, then
 * asserting the player's resulting state.
 */
package com.lorvorix.uc;

import static com.lorvorix.uc.Play.*;
import static org.junit.jupiter.api.Assertions.*;

import host.Host;

import me.TechsCode.UltraCustomizer.scriptSystem.objects.ElementInfo;

import net.citizensnpcs.api.event.NPCRightClickEvent;
import net.citizensnpcs.api.npc.NPC;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.*;

class ConstructorsTest {
    static Server server;

    @BeforeAll
    static void boot() throws Exception {
        server = Host.boot("Citizens");
    }

    static void fire(Event event) {
        server.getPluginManager().callEvent(event);
    }

    // Shows a variable of the run on the action bar of the run's player.
    static ElementInfo show(String variable) {
        return step("player-send-actionbar").variable("player", "player").variable("message", variable);
    }

    @Test
    void foodLevelChangeGivesLevelAndPlayer() {
        script("food-level-change", step("player-set-health").variable("health", "foodLevel").variable("player", "player"));
        Player p = server.join("Eater");
        fire(new FoodLevelChangeEvent(p, 6));
        // The food level 6 is routed into health, so health 6 proves it arrived.
        assertEquals(6, p.getHealth());
    }

    @Test
    void firstJoinRunsOnlyForANewPlayer() {
        script("player-first-join", step("player-send-actionbar", "message", "Hi").variable("player", "player"));
        Player p = server.join("Newcomer");
        assertEquals("§fHi", p.actionBar);
        server.quit(p);
        // The second join under the same name leaves the action bar null, so the script ran only
        // for the new player.
        assertNull(server.join("Newcomer").actionBar);
    }

    @Test
    void worldChangeGivesFromAndTo() {
        script("world-change", show("from").then("next", step("player-send-centered-message").variable("player", "player").variable("message", "to")));
        Player p = server.join("Walker");
        p.teleport(new Location(server.createWorld("end"), 0, 0, 0));
        assertEquals("§fworld", p.actionBar);
        // The default world is named world; the centred line starts with padding spaces, so only
        // its end is compared.
        assertTrue(last(p.chat).endsWith(" end"));
    }

    @Test
    void deathGivesThePlayer() {
        script("player-death", step("player-set-hunger", "level", 3).variable("player", "player"));
        Player p = server.join("Mortal");
        // Setting health to -5 kills the player, which fires the death constructor whose script
        // sets food level 3.
        run(step("player-set-health", "health", -5, "player", p));
        assertEquals(3, p.getFoodLevel());
    }

    @Test
    void itemRightClickGivesTheItemOnRightClicksOnly() {
        script("item-right-click", show("item"));
        Player p = server.join("Clicker");
        p.actionBar = null;
        fire(new PlayerInteractEvent(p, Action.LEFT_CLICK_AIR, new ItemStack(Material.STICK, 1)));
        fire(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, null));
        // A left click with an item and a right click with no item both leave the action bar
        // unset.
        assertNull(p.actionBar);
        fire(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, new ItemStack(Material.STICK, 1)));
        assertEquals("§fSTICK", p.actionBar);
    }

    @Test
    void npcRightClickGivesNameAndId() {
        script("npc-right-click", show("npcName").then("next", step("player-set-hunger").variable("player", "player").variable("level", "npcId")));
        Player p = server.join("Trader");
        fire(new NPCRightClickEvent(new NPC("Bob", 7), p));
        assertEquals("§fBob", p.actionBar);
        // The id 7 is routed into the food level, so level 7 proves it was passed.
        assertEquals(7, p.getFoodLevel());
    }
}
