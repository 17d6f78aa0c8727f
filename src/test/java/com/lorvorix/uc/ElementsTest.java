/*
 * Tests the script elements one at a time on a server booted with Vault and with versions for
 * three Spigot resource IDs. Each test builds element chains with the Play helpers, runs them for
 * player Alex and reads the outcome from Alex's state or the Vault economy; elements that expose
 * variables are followed by an action bar step showing them.
 */
package com.lorvorix.uc;

import static com.lorvorix.uc.Play.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.common.io.*;
import com.lorvorix.uc.util.VaultUtil;

import host.Host;

import me.TechsCode.UltraCustomizer.scriptSystem.objects.ElementInfo;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.*;

class ElementsTest {
    static Server server;
    static Player p;

    @BeforeAll
    static void boot() throws Exception {
        // The resource pairs feed pluginVersionsAndUpdateCheck: 65458 is read back as 9.9, while 7
        // and 8 drive the update checks.
        server = Host.boot("65458=9.9", "7=0.5", "8=5.10", "Vault");
        p = server.join("Alex");
    }

    // Runs a true/false element and tells which connector it took.
    static boolean check(ElementInfo element) {
        run(element.then("true", step("player-set-hunger", "level", 1, "player", p)).then("false", step("player-set-hunger", "level", 0, "player", p)));
        // The true branch sets food level 1 and the false branch 0, so a level of 1 afterwards
        // means true.
        return p.getFoodLevel() == 1;
    }

    static ElementInfo showVariable(String variable) {
        return step("player-send-actionbar", "player", p).variable("message", variable);
    }

    @Test
    void titleHealthAndHungerKeepToTheirRange() {
        run(step("player-send-title", "player", p, "title", "&aHi", "subtitle", "Sub", "fadeIn", -1, "stay", 3, "fadeOut", 1));
        assertEquals("§aHi", p.title);
        // Timings go in as seconds and come out as ticks, with -1 raised to 0: fadeIn -1, stay 3
        // and fadeOut 1 give 0, 60 and 20.
        assertArrayEquals(new int[]{0, 60, 20}, p.titleTimes);
        run(step("player-set-health", "health", 7, "player", p).then("next", step("player-set-hunger", "level", -4, "player", p)));
        assertEquals(7, p.getHealth());
        assertEquals(0, p.getFoodLevel());
        run(step("player-set-health", "health", 30, "player", p));
        // Health 30 is capped at 20, as hunger -4 was raised to 0.
        assertEquals(20, p.getHealth());
    }

    @Test
    void sendServerAsksBungeeCordToConnect() {
        run(step("player-send-server", "player", p, "server", "lobby"));
        ByteArrayDataInput message = ByteStreams.newDataInput(p.pluginMessages.get(0));
        // The plugin message reads as BungeeCord's Connect subchannel followed by the server name.
        assertEquals("Connect", message.readUTF());
        assertEquals("lobby", message.readUTF());
    }

    @Test
    void actionbarAndCentredMessageAreColored() {
        run(step("player-send-actionbar", "player", p, "message", "&bHey")
                .then("next", step("player-send-centered-message", "player", p, "message", "&bHi %player%")));
        assertEquals("§bHey", p.actionBar);
        // At least 30 padding spaces come first, and %player% has been replaced by the name.
        assertTrue(last(p.chat).matches(" {30,}§bHi Alex"));
    }

    @Test
    void materialsAreGivenCheckedAndRemoved() {
        run(step("player-give-material", "player", p, "material", "diamond", "amount", 5));
        assertTrue(check(step("player-has-material", "player", p, "material", "DIAMOND", "amount", 5)));
        run(step("player-remove-material", "player", p, "material", "diamond", "amount", 2));
        // After giving 5 and removing 2, three diamonds remain, so 4 is false and 3 true; material
        // names match whatever their case.
        assertFalse(check(step("player-has-material", "player", p, "material", "DIAMOND", "amount", 4)));
        assertTrue(check(step("player-has-material", "player", p, "material", "DIAMOND", "amount", 3)));
    }

    @Test
    void displayNameAndWorldBecomeVariables() {
        p.setDisplayName("Captain");
        run(step("player-get-display-name", "player", p).then("next", showVariable("displayName")));
        assertEquals("§fCaptain", p.actionBar);
        run(step("player-get-world", "player", p).then("next", showVariable("world")));
        assertEquals("§fworld", p.actionBar);
    }

    @Test
    void teleportMovesAndIsInWorldTells() {
        server.createWorld("nether");
        run(step("player-teleport", "player", p, "world", "nether", "x", 1, "y", 70, "z", -3));
        assertEquals(-3, p.getLocation().getZ());
        assertTrue(check(step("player-is-in-world", "player", p, "world", "nether")));
        assertFalse(check(step("player-is-in-world", "player", p, "world", "world")));
    }

    @Test
    void pluginVersionsAndUpdateCheck() {
        run(step("server-get-plugin-version", "plugin", "UltraCustomizer").then("next", showVariable("version")));
        assertEquals("§f5.4.1", p.actionBar);
        run(step("spigot-get-plugin-version", "resource", "65458").then("next", showVariable("version")));
        assertEquals("§f9.9", p.actionBar);
        assertTrue(check(step("spigot-resource-update-checker", "resource", "65458", "plugin", "UltraCustomizerPlus")));
        assertFalse(check(step("spigot-resource-update-checker", "resource", "7", "plugin", "UltraCustomizerPlus")));
        // 5.10 must count as newer than the installed UltraCustomizer 5.4.1, which holds only when
        // version parts are compared as numbers.
        assertTrue(check(step("spigot-resource-update-checker", "resource", "8", "plugin", "UltraCustomizer")));
    }

    @Test
    void balanceIsAddedRemovedSetAndChecked() {
        run(step("player-add-to-balance", "player", p, "amount", 50).then("next", step("player-remove-from-balance", "player", p, "amount", 20)));
        assertTrue(check(step("player-has-money", "player", p, "amount", 30)));
        run(step("player-set-balance", "player", p, "amount", 10));
        assertFalse(check(step("player-has-money", "player", p, "amount", 30)));
        // 50 added and 20 removed leave 30; setting 10 replaces it, so 30 is no longer affordable.
        assertEquals(10, VaultUtil.getEconomy().getBalance(p));
    }
}
