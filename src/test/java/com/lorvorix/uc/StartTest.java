/*
 * Boots one shared server with the script host, Vault, Citizens, PlaceholderAPI and an update
 * endpoint that offers 9.9 for resource 65458. The tests then check the start-up log, how /uc+
 * treats an operator, a non-operator and the console, and the update notice an operator gets on
 * join. The server and the console list are static, so players and messages carry over between
 * tests.
 */
package com.lorvorix.uc;

import static com.lorvorix.uc.Play.*;
import static org.junit.jupiter.api.Assertions.*;

import host.Host;

import java.nio.file.*;
import java.util.List;

import me.TechsCode.UltraCustomizer.scriptSystem.ElementRegistration;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.junit.jupiter.api.*;

class StartTest {
    static Server server;
    static List<String> console;

    @BeforeAll
    static void boot() throws Exception {
        server = Host.boot("65458=9.9", "Vault", "Citizens", "PlaceholderAPI");
        console = server.getConsoleSender().messages;
    }

    @Test
    void startRegistersEverythingAndTellsOfTheUpdate() {
        for (String line : List.of("Registered 16 elements.", "Found Citizens! Enabling hook...", "Registered 6 constructors.",
                "v9.9 of UltraCustomizer+ is available", "Found Vault! Enabling hook...", "Done loading!")) {
            assertTrue(text(console).contains(line), line);
        }
        assertEquals(26, ElementRegistration.elements.size());
    }

    @Test
    void ucPlusAnswersAdminsReloadsAndRefusesOthers() throws Exception {
        Host.line(server, "op Alex");
        Host.line(server, "Alex: /uc+");
        Player alex = server.getPlayer("Alex");
        assertTrue(text(alex.chat).contains("You're running UltraCustomizer v5.4.1!"));
        Path config = UltraCustomizerPlus.getInstance().getDataFolder().toPath().resolve("config.yml");
        // Changes the prefix on disk, so the reply below shows that the reload reread config.yml.
        Files.writeString(config, Files.readString(config).replaceAll("Prefix: .*", "Prefix: 'Fresh'"));
        Host.line(server, "Alex: /uc+ reload");
        assertEquals("Fresh §aSuccessfully reloaded!", last(alex.chat));
        Host.line(server, "Sam: /uc+");
        assertTrue(text(server.getPlayer("Sam").chat).contains("Oh No!"));
        // Comparing the console's message count before and after shows that /uc+ sends the console
        // nothing.
        int lines = console.size();
        Host.line(server, "/uc+");
        assertEquals(lines, console.size());
    }

    @Test
    void adminWhoJoinsIsToldOfTheUpdate() {
        Player admin = server.join("Admin");
        // Admin is not yet an operator on joining, so no notice appears; the join event is then
        // fired again by hand.
        assertFalse(text(admin.chat).contains("I've found an update"));
        admin.setOp(true);
        server.getPluginManager().callEvent(new PlayerJoinEvent(admin));
        assertTrue(text(admin.chat).contains("You will be updating from v1.0 to v9.9."));
    }
}
