// Stand-in for the server start: boots the server, update endpoint and plugins, then reads console lines.
package host;

import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import me.TechsCode.UltraCustomizer.UltraCustomizer;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public final class Host {
    public static HttpServer endpoint;

    public static Server boot(String... args) throws Exception {
        Server server = new Server();
        Bukkit.setServer(server);
        File plugins = Files.createTempDirectory("plugins").toFile();
        Map<String, String> versions = new HashMap<>();
        for (String arg : args) if (arg.contains("=")) versions.put(arg.split("=")[0], arg.split("=")[1]);
        endpoint = UpdateEndpoint.start(versions);
        System.setProperty("ucplus.updateEndpoint", "http://127.0.0.1:" + endpoint.getAddress().getPort());
        // Plugins are enabled in a fixed order (the script host, then each named plugin, then this
        // plugin from plugin.yml), whereas a real server orders them by their declared
        // dependencies.
        enable(new UltraCustomizer(), new PluginDescriptionFile("UltraCustomizer", "5.4.1", null), plugins);
        for (String arg : args) {
            if (arg.contains("=")) continue;
            JavaPlugin plugin = enable(new JavaPlugin(), new PluginDescriptionFile(arg, "1.0", null), plugins);
            if (arg.equals("Vault")) server.getServicesManager().register(Economy.class, new MemoryEconomy(), plugin);
        }
        PluginDescriptionFile own = new PluginDescriptionFile(Host.class.getResourceAsStream("/plugin.yml"));
        enable((JavaPlugin) Class.forName(own.getMain()).getConstructor().newInstance(), own, plugins);
        return server;
    }

    private static JavaPlugin enable(JavaPlugin plugin, PluginDescriptionFile description, File plugins) {
        plugin.init(description, plugins);
        Bukkit.getPluginManager().enablePlugin(plugin);
        return plugin;
    }

    // "/command" runs as the console, "op NAME" makes NAME an operator, "NAME: /command" runs as NAME
    // and "NAME: text" is NAME's chat; a player joins when first named.
    public static void line(Server server, String line) {
        if (line.startsWith("/")) {
            server.dispatchCommand(server.getConsoleSender(), line.substring(1));
        } else if (line.startsWith("op ")) {
            player(server, line.substring(3).trim()).setOp(true);
        } else if (line.contains(": ")) {
            Player player = player(server, line.substring(0, line.indexOf(": ")));
            String text = line.substring(line.indexOf(": ") + 2);
            if (!text.startsWith("/")) server.chat(player, text);
            else server.dispatchCommand(player, text.substring(1));
        }
        // The scheduler advances one tick per input line, not twenty times a second as on a real
        // server.
        server.getScheduler().tick();
    }

    private static Player player(Server server, String name) {
        Player player = server.getPlayer(name);
        return player != null ? player : server.join(name);
    }

    public static void main(String[] args) throws Exception {
        Server server = boot(args);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) line(server, line);
        endpoint.stop(0);
    }
}
