package com.lorvorix.uc;

import com.lorvorix.uc.events.TaskManager;
import com.lorvorix.uc.inv.InventoryManager;
import com.lorvorix.uc.language.LanguageManager;
import com.lorvorix.uc.system.StorageFile;
import com.lorvorix.uc.system.StorageManager;
import com.lorvorix.uc.utils.PluginCheck;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandMap;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point that also serves as a static holder for the shared managers. Every getter
 * returns whatever the last onEnable or init call created, and returns null before either has run.
 */
public final class EZApi extends JavaPlugin implements Listener {

    // Static

    private static EZApi ezapi;
    private static JavaPlugin plugin;

    /**
     * The InventoryManager in use
     */
    private static InventoryManager invManager;
    /**
     * The LanguageManager
     * (Using for translations)
     */
    private static LanguageManager languageManager;
    /**
     * StorageManager
     * (Using for ReadWrite)
     */
    private static StorageManager storageManager;

    public void onEnable() {
        ezapi = this;
        // The API's own enable clears the plugin reference, so getPluginAPI returns null until
        // init(JavaPlugin) is called.
        plugin = null;
        invManager = new InventoryManager(this);
        invManager.init();

        storageManager = new StorageManager();
        storageManager.init();

        languageManager = new LanguageManager();
        languageManager.init();

        new TaskManager().enable();

        // Lets this plugin send on the "BungeeCord" plugin messaging channel.
        getServer().getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
    }

    public void onDisable() {
    }

    public static StorageManager getStorageManager() {
        return storageManager;
    }

    public static LanguageManager getLanguageManager() {
        return languageManager;
    }

    public static JavaPlugin getPluginAPI() {
        return plugin;
    }

    public static EZApi getInstance() {
        return ezapi;
    }

    public static boolean usingPlaceholderAPI() {
        return PluginCheck.checkPlugin("PlaceholderAPI");
    }

    public static boolean usingUltraPermissions() {
        return PluginCheck.checkPlugin("UltraPermissions");
    }

    public static boolean usingUltraPunishments() {
        return PluginCheck.checkPlugin("UltraPunishments");
    }

    public static boolean usingVault() {
        return PluginCheck.checkPlugin("Vault");
    }

    // Registers a command through the server's command map via reflection.
    public static void registerCommand(Command command) {
        try {
            // The command map is taken from the server's private "commandMap" field rather than a
            // public getter. If the field is missing or not accessible, the stack trace is printed
            // and the command is left unregistered, with no exception thrown to the caller.
            final Field commandMapField = Bukkit.getServer().getClass().getDeclaredField("commandMap");
            commandMapField.setAccessible(true);
            final CommandMap commandMap = (CommandMap) commandMapField.get(Bukkit.getServer());
            // The command's own label is passed as the fallback prefix, which the map uses when
            // the plain name is already taken.
            commandMap.register(command.getLabel(), command);
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs a task later
     * @param delay The delay to run the task
     * @param task The task itself
     */
    public static void runLater(final int delay, final Runnable task) {
        // Delay is in server ticks. The task is scheduled under the EZApi instance, or under the
        // plugin passed to init when EZApi was not enabled as a plugin of its own.
        Bukkit.getScheduler().runTaskLater(getInstance() != null ? getInstance() : getPluginAPI(), task, delay);
    }

    /**
     * Gets the InventoryManager in use
     * @return invManager
     */
    public static InventoryManager manager() {
        return invManager;
    }

    // JavaPlugin

    /**
     * Sets the plugin used by the API and initializes the managers for it.
     * @param plugin The plugin
     */
    public static void init(JavaPlugin plugin) {
        EZApi.plugin = plugin;
        initInv();
    }
    /**
     * Initializes storage, translations, inventories and tasks for the set plugin
     */
    private static void initInv()
    {
        // Checked before anything is built, so a null plugin leaves the existing managers
        // untouched.
        if (plugin == null) throw new NullPointerException("Plugin is null.");

        storageManager = new StorageManager();
        storageManager.init();

        // The Translation file, with CurrentTranslation set to "en", is added to the new
        // StorageManager before the LanguageManager is created and initialised.
        HashMap<String, String> hm = new HashMap<>();
        hm.put("CurrentTranslation", "en");
        StorageFile sf = new StorageFile("Translation", hm);
        storageManager.addFile(sf);

        languageManager = new LanguageManager();
        languageManager.init();

        // Inventories are bound to the caller's plugin, not to EZApi.
        EZApi.invManager = new InventoryManager(plugin);
        invManager.init();
        new TaskManager().enable();

        plugin.getServer().getMessenger().registerOutgoingPluginChannel(plugin, "BungeeCord");
    }

}
