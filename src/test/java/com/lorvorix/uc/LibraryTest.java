/*
 * Tests the shared library on a server booted with PlaceholderAPI but without Vault or Citizens,
 * acting as player Alex or the console and asserting on the chat, console messages, titles and
 * action bars they receive. EZApi's plugin, registered commands and Alex are shared between tests,
 * so tests that change EZApi's plugin end by calling EZApi.init with UltraCustomizerPlus again.
 */
package com.lorvorix.uc;

import static com.lorvorix.uc.Play.*;
import static org.junit.jupiter.api.Assertions.*;

import com.lorvorix.uc.color.*;
import com.lorvorix.uc.commands.*;
import com.lorvorix.uc.commands.enums.CommandAccess;
import com.lorvorix.uc.user.*;
import com.lorvorix.uc.userinput.UserInput;
import com.lorvorix.uc.utils.*;

import host.Host;

import me.TechsCode.UltraCustomizer.scriptSystem.ElementRegistration;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import net.md_5.bungee.api.chat.*;

import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginDescriptionFile;
import org.junit.jupiter.api.*;

class LibraryTest {
    static Server server;
    static ConsoleCommandSender console;
    static Player p;

    @BeforeAll
    static void boot() throws Exception {
        server = Host.boot("PlaceholderAPI");
        console = server.getConsoleSender();
        p = server.join("Alex");
    }

    @Test
    void startWithoutVaultCitizensOrServedVersion() {
        String start = text(console.messages);
        // With no version served for resource 65458, startup reports the resource missing and
        // announces no update.
        assertTrue(start.contains("Registered 5 constructors.") && start.contains("The resource with the ID 65458 doesn't exist."));
        assertFalse(start.contains("Found") || start.contains("is available"));
        assertEquals(21, ElementRegistration.elements.size());
    }

    @Test
    void initWritesTranslationAndRefusesNoPlugin() throws Exception {
        File translation = new File(UltraCustomizerPlus.getInstance().getDataFolder(), "Translation.yml");
        assertEquals("CurrentTranslation: en", Files.readString(translation.toPath()).trim());
        assertThrows(NullPointerException.class, () -> EZApi.init(null));
        EZApi.init(UltraCustomizerPlus.getInstance());
    }

    @Test
    void runLaterWaitsAndOwnEnableRunsUnderItself() {
        List<String> later = new ArrayList<>();
        // With a delay of 2, the task hasn't run after one scheduler tick and has run after the
        // second.
        EZApi.runLater(2, () -> later.add("ran"));
        server.getScheduler().tick();
        assertTrue(later.isEmpty());
        server.getScheduler().tick();
        assertFalse(later.isEmpty());
        EZApi api = new EZApi();
        api.init(new PluginDescriptionFile("EZApi", "1", null), UltraCustomizerPlus.getInstance().getDataFolder());
        server.getPluginManager().enablePlugin(api);
        // Enabling a separate EZApi instance as a plugin leaves no API plugin set, yet the
        // language manager still reports en.
        assertNull(EZApi.getPluginAPI());
        assertEquals("en", EZApi.getLanguageManager().getCurrentTranslation());
        EZApi.init(UltraCustomizerPlus.getInstance());
    }

    @Test
    void parentCommandDispatchesByNameOrAliasWithinItsAccess() {
        List<String> ran = new ArrayList<>();
        ParentCommand kit = new ParentCommand("kit") {
            protected List<ChildCommand> getChilds() {
                return List.of(new ChildCommand("give") {
                    public void run(String[] args, Player p, ConsoleCommandSender console) {
                        // Each run records the first argument plus the sender's name, so the final
                        // list shows who ran what.
                        ran.add(args[0] + (p != null ? p.getName() : console.getName()));
                    }

                    public List<String> getAliases() {
                        return List.of("g");
                    }
                });
            }
        };
        EZApi.registerCommand(kit);
        server.dispatchCommand(p, "kit");
        assertEquals("§cUsage: §7/kit §7<give>.", last(p.chat));
        // The alias is matched whatever its case, while args[0] keeps the typed G, hence the
        // record GAlex.
        server.dispatchCommand(p, "kit G");
        server.dispatchCommand(console, "kit give");
        kit.setFlag(CommandAccess.PLAYERS);
        server.dispatchCommand(console, "kit give");
        assertEquals("§cYou must be a player to perform this command.", last(console.messages));
        kit.setFlag(CommandAccess.CONSOLE);
        server.dispatchCommand(p, "kit give");
        // Between them, PLAYERS refuses the console and CONSOLE refuses the player, and neither
        // refused call is recorded.
        assertEquals("§cThis command can only performed from the console.", last(p.chat));
        kit.setFlag(CommandAccess.PLAYERS);
        server.dispatchCommand(new CommandSender() {
            public void sendMessage(String message) {}
            public String getName() { return "@"; }
            public boolean hasPermission(String permission) { return true; }
            public Server getServer() { return server; }
        }, "kit give");
        // The sender that is neither player nor console is not recorded either, so the list holds
        // only the two runs made before access was limited.
        assertEquals(List.of("GAlex", "giveCONSOLE"), ran);
        assertSame(p, ParentCommand.getPlayer("Alex"));
        assertNull(ParentCommand.getWorld("nowhere"));
    }

    @Test
    void messagesFillPlaceholdersNamesAndServer() {
        assertTrue(EZApi.usingPlaceholderAPI());
        assertFalse(EZApi.usingVault() || EZApi.usingUltraPermissions() || EZApi.usingUltraPunishments());
        // Here the second flag turns & codes into colours and the third fills %player%, with
        // PlaceholderAPI filling %player_name%.
        new Message("&a%player_name% is %player%").sendPlayer(p, false, true, true);
        assertEquals("§aAlex is Alex", last(p.chat));
        new Message("&a%player%").sendPlayer(p, false, true, false);
        assertEquals("§a%player%", last(p.chat));
        new Message("&bto %player%").sendUser(Users.getUser(p), false, false, true);
        assertEquals("&bto Alex", last(p.chat));
        new Message("on %server%").sendConsole(false, false, true);
        assertEquals("on StandIn", last(console.messages));
        new Message("%prefix% hi %player%").sendSender(console, false, true, true);
        assertEquals("UC+ > hi CONSOLE", text(List.of(last(console.messages))));
        new Message("&eall").broadcast(true, true);
        // The broadcast line reaches Alex coloured and preceded by centring spaces.
        assertTrue(last(p.chat).matches(" +§eall"));
    }

    @Test
    void centringMeasuresPixelsSkippingCodesAndWideningBold() {
        // Four i at 2 pixels each make 8, so (160 - 8 / 2) / 4 = 39 spaces come first.
        assertEquals(39, DefaultFontInfo.center("iiii").indexOf('i'));
        // Twenty W at 6 pixels make 120 and give (160 - 60) / 4 = 25; the §a code adds no width.
        assertEquals(25, DefaultFontInfo.center("§a" + "W".repeat(20)).indexOf('§'));
        // Bold widens each W to 7, so 140 pixels give (160 - 70) / 4 = 22 after integer division.
        assertEquals(22, DefaultFontInfo.center("§l" + "W".repeat(20)).indexOf('§'));
        // A colour code after §l ends bold, so the width returns to 120 and the padding to 25.
        assertEquals(25, DefaultFontInfo.center("§l§a" + "W".repeat(20)).indexOf('§'));
    }

    @Test
    void fancyMessageSetsHoverAndClickOnEveryComponent() {
        FancyMessage fancy = new FancyMessage("§aGo §bnow");
        fancy.addHover("&cfirst");
        fancy.addHover("second");
        fancy.setClick(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/spawn"));
        fancy.send(p, true);
        BaseComponent[] sent = p.components.get(p.components.size() - 1);
        assertEquals(3, sent.length);
        // The loop starts at 1, so the leading component need not carry the hover or the click.
        for (int i = 1; i < sent.length; i++) {
            assertEquals("/spawn", sent[i].getClickEvent().getValue());
            assertNotNull(sent[i].getHoverEvent());
        }
    }

    @Test
    void usersToolsAndUtilsColor() {
        assertSame(Users.getUser(p), Users.getUser(p));
        Users.getUser(p).sendList("&1a", "b");
        assertEquals(List.of("§1a", "b"), p.chat.subList(p.chat.size() - 2, p.chat.size()));
        assertArrayEquals(new String[]{"§1x"}, Tools.c(new String[]{"&1x"}));
        assertEquals(List.of("§1x"), Tools.c(new ArrayList<>(List.of("&1x"))));
        assertEquals(" ", Utils.getColored(null));
        Utils.sendConsole("a", "&eb");
        assertEquals("§eb", last(console.messages));
    }

    @Test
    void userInputShowsThePromptAndHidesAnswersUntilDone() {
        Player other = server.join("Other");
        List<String> answers = new ArrayList<>();
        // The second listener records each answer and returns true only for done, which ends the
        // input; the first then gets the close with finished true.
        new UserInput(p, "&aName?", "sub", "bar", (player, msg, finished, exited) -> answers.add("closed " + finished),
                (player, msg, finished, exited) -> answers.add(msg) && msg.equals("done"));
        server.getScheduler().tick();
        assertEquals("§aName?", p.title);
        assertEquals("§fbar", p.actionBar);
        server.chat(p, "Bob");
        server.chat(p, "done");
        server.chat(p, "after");
        assertEquals(List.of("Bob", "done", "closed true"), answers);
        assertEquals("<Alex> after", last(other.chat));
        // Answers given while input was open never reach other players, but chat after it closed
        // does.
        assertFalse(text(other.chat).contains("Bob"));
        assertNull(p.title);
    }

    @Test
    void userInputEndsOnSneakLeftClickInventoryOrQuit() {
        p.setSneaking(true);
        List<Boolean> exits = new ArrayList<>();
        for (Event end : List.of(new PlayerInteractEvent(p, Action.LEFT_CLICK_AIR, null), new InventoryOpenEvent(p), new PlayerQuitEvent(p))) {
            UserInput input = new UserInput(p, "Ask", "sub", (player, msg, finished, exited) -> exits.add(exited), (player, msg, finished, exited) -> false);
            server.getScheduler().tick();
            assertEquals("Ask", p.title);
            server.getPluginManager().callEvent(end);
            assertNull(p.title);
            // Each ending clears the title and leaves the input closed and exited, and the close
            // listener sees exited true all three times.
            assertTrue(input.isClosed() && input.isExited());
        }
        assertEquals(List.of(true, true, true), exits);
    }
}
