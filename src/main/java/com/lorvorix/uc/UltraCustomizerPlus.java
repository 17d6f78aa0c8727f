/*
 * Starts the plugin. onEnable saves the default config, hands this plugin to EZApi, then registers
 * the command and the player listener. It then queues script element and constructor classes into
 * two lists. Nothing reaches ElementRegistration until registerAll runs at the end of onEnable, so
 * classes queued late in startup (the Citizens and Vault hooks) are still registered. Progress
 * goes to the console through Message, and an update check runs only when the config enables it.
 */
package com.lorvorix.uc;

import com.lorvorix.uc.color.Message;
import com.lorvorix.uc.commands.UCPlusCmd;
import com.lorvorix.uc.constructors.FoodLevelChange;
import com.lorvorix.uc.constructors.ItemRightClick;
import com.lorvorix.uc.constructors.NPCRightClick_Citizens;
import com.lorvorix.uc.constructors.PlayerDeath;
import com.lorvorix.uc.constructors.PlayerFirstJoin;
import com.lorvorix.uc.constructors.WorldChange;
import com.lorvorix.uc.elements.PlayerAddToBalance;
import com.lorvorix.uc.elements.PlayerGetDisplayName;
import com.lorvorix.uc.elements.PlayerGetWorld;
import com.lorvorix.uc.elements.PlayerGiveMaterial;
import com.lorvorix.uc.elements.PlayerHasMaterial;
import com.lorvorix.uc.elements.PlayerHasMoney;
import com.lorvorix.uc.elements.PlayerIsInWorld;
import com.lorvorix.uc.elements.PlayerRemoveFromBalance;
import com.lorvorix.uc.elements.PlayerRemoveMaterial;
import com.lorvorix.uc.elements.PlayerSendActionbar;
import com.lorvorix.uc.elements.PlayerSendCenteredMessage;
import com.lorvorix.uc.elements.PlayerSendServer;
import com.lorvorix.uc.elements.PlayerSendTitle;
import com.lorvorix.uc.elements.PlayerSetBalance;
import com.lorvorix.uc.elements.PlayerSetHealth;
import com.lorvorix.uc.elements.PlayerSetHunger;
import com.lorvorix.uc.elements.PlayerTeleport;
import com.lorvorix.uc.elements.ServerGetPluginVersion;
import com.lorvorix.uc.elements.SpigotGetPluginVersion;
import com.lorvorix.uc.elements.SpigotResourceUpdateChecker;
import com.lorvorix.uc.listeners.PlayerListeners;
import com.lorvorix.uc.util.SpigotUpdater;
import com.lorvorix.uc.util.VaultUtil;

import java.util.ArrayList;
import java.util.List;

import me.TechsCode.UltraCustomizer.scriptSystem.ElementRegistration;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.Constructor;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.Element;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public final class UltraCustomizerPlus extends JavaPlugin {

    // Plugins instance
    private static UltraCustomizerPlus instance;

    public static UltraCustomizerPlus getInstance() {
        return instance;
    }

    /**
     * Public and mutable, but onEnable registers only the entries present when registerAll runs.
     */
    public List<Class<? extends Element>> elements = new ArrayList<>();
    public List<Class<? extends Constructor>> constructors = new ArrayList<>();

    public void onEnable() {
        // Define instance
        instance = this;

        // Writes the bundled config.yml to the data folder if none exists, before the
        // Updates.NotifyInConsole lookup below.
        saveDefaultConfig();

        // Sets this plugin as EZApi's plugin and builds its storage, language, inventory and task
        // managers. EZApi.runLater falls back to this plugin when no EZApi instance is enabled.
        EZApi.init(this);

        new Message("%prefix% &7Thank you for downloading UltraCustomizer+.").sendConsole(false, true, false);
        new Message("%prefix% &7Loading configuration.").sendConsole(false, true, false);
        new Message("%prefix% &7Loading main command.").sendConsole(false, true, false);
        registerCommands();

        Bukkit.getPluginManager().registerEvents(new PlayerListeners(), this);

        // Element registration
        new Message("%prefix% &7Registering elements.").sendConsole(false, true, false);

        // - Player Elements
        addElement(PlayerSendServer.class);
        addElement(PlayerSendTitle.class);
        addElement(PlayerSetHunger.class);
        addElement(PlayerSetHealth.class);
        addElement(PlayerSendActionbar.class);
        addElement(PlayerSendCenteredMessage.class);
        addElement(PlayerGiveMaterial.class);
        addElement(PlayerGetDisplayName.class);
        addElement(PlayerGetWorld.class);
        addElement(SpigotGetPluginVersion.class);
        addElement(ServerGetPluginVersion.class);
        addElement(PlayerTeleport.class);
        addElement(PlayerIsInWorld.class);
        addElement(SpigotResourceUpdateChecker.class);
        addElement(PlayerHasMaterial.class);
        addElement(PlayerRemoveMaterial.class);
        // PlayerFirstJoin is queued as a constructor here among the elements, so it counts toward
        // the constructor total, not the element total.
        addConstructor(PlayerFirstJoin.class);

        // Counts only what is queued so far, so the four Vault elements added later are excluded:
        // this prints 16 even when Vault brings the list to 20.
        new Message("%prefix% &7Registered " + elements.size() + " elements.").sendConsole(false, true, false);

        // Constructor registration
        new Message("%prefix% &7Registering constructors.").sendConsole(false, true, false);

        // - Player Constructors
        addConstructor(FoodLevelChange.class);
        addConstructor(WorldChange.class);
        addConstructor(PlayerDeath.class);
        // - Entity Constructors
        if (Bukkit.getPluginManager().isPluginEnabled("Citizens")) {
            new Message("%prefix% &7Found Citizens! Enabling hook...").sendConsole(false, true, false);
            new Message("%prefix% &7Registered 1 citizens constructor.").sendConsole(false, true, false);
            // The Citizens constructor is queued only when that plugin is enabled at this moment;
            // both messages above are sent before the add.
            addConstructor(NPCRightClick_Citizens.class);
        }
        // - Item Constructors
        addConstructor(ItemRightClick.class);

        // Includes PlayerFirstJoin from the element section: 5 without Citizens (PlayerFirstJoin,
        // FoodLevelChange, WorldChange, PlayerDeath, ItemRightClick), 6 with it.
        new Message("%prefix% &7Registered " + constructors.size() + " constructors.").sendConsole(false, true, false);

        // Only when the config flag resolves to true is the update check run at all.
        if (getInstance().getConfig().getBoolean("Updates.NotifyInConsole")) {
            boolean updateAvailable = new SpigotUpdater().check("65458", "UltraCustomizerPlus");

            if (updateAvailable) {
                String spigotVersion = new SpigotUpdater().getVersion("65458");
                new Message("%prefix% &7v{New} of UltraCustomizer+ is available on SpigotMC. &7Spigot Link: &d&ohttps://downloads.example/ucplus".replace("{New}", spigotVersion)).sendConsole(false, true, false);
            }
        }

        new Message("%prefix% &7Looking for hooks.").sendConsole(false, true, false);
        // - Vault Elements
        if (VaultUtil.hasVault()) {
            // Economy setup and the four balance elements share this branch, so without Vault
            // neither happens.
            VaultUtil.setupEconomy();
            new Message("%prefix% &7Found Vault! Enabling hook...").sendConsole(false, true, false);
            new Message("%prefix% &7Registered 4 vault elements.").sendConsole(false, true, false);

            addElement(PlayerHasMoney.class);
            addElement(PlayerAddToBalance.class);
            addElement(PlayerSetBalance.class);
            addElement(PlayerRemoveFromBalance.class);
        }

        // - Loading Elements/Constructors
        registerAll();

        new Message("%prefix% &aDone loading!").sendConsole(false, true, false);
    }

    public void onDisable() {
    }
    
    /**
     * Only queues the class; duplicates are kept, and registration waits for registerAll.
     */
    public void addElement(Class<? extends Element> element) {
        elements.add(element);
    }

    public void addConstructor(Class<? extends Constructor> constructor) {
        constructors.add(constructor);
    }

    public void registerElement(Class<? extends Element> element) {
        ElementRegistration.register(element);
    }

    public void registerConstructor(Class<? extends Constructor> constructor) {
        // The raw Class cast lets a constructor class be passed to registerElement, so
        // constructors go through the same ElementRegistration call as elements.
        registerElement((Class) constructor);
    }

    public void registerAllElements() {
        elements.forEach(this::registerElement);
    }

    public void registerAllConstructors() {
        constructors.forEach(this::registerConstructor);
    }

    /**
     * Constructors are registered before elements, each in queue order. A second call registers
     * every queued class again.
     */
    public void registerAll() {
        registerAllConstructors();
        registerAllElements();
    }

    public void registerCommands() {
        // Goes through EZApi's reflective command map lookup, where a failure is printed and does
        // not stop onEnable.
        EZApi.registerCommand(new UCPlusCmd());
    }

}
