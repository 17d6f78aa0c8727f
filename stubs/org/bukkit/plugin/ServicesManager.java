// Stand-in for the Bukkit API's ServicesManager: one provider for each service type.
package org.bukkit.plugin;

import java.util.*;

import org.bukkit.plugin.java.JavaPlugin;

public class ServicesManager {
    private final Map<Class<?>, Object> providers = new HashMap<>();

    public <T> void register(Class<T> service, T provider, JavaPlugin plugin) {
        providers.put(service, provider);
    }

    public <T> T load(Class<T> service) { return service.cast(providers.get(service)); }
}
