package com.lorvorix.uc.system;

import com.lorvorix.uc.EZApi;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The YAML file <name>.yml in the data folder of the API's plugin, with default values.
 */
public class StorageFile {

    private final String name;
    private final HashMap<String, String> defaults;
    private final File file;
    private YamlConfiguration config;

    public StorageFile(String name, HashMap<String, String> defaults) {
        this.name = name;
        this.defaults = defaults;
        this.file = new File(EZApi.getPluginAPI().getDataFolder(), name + ".yml");
    }

    public String getName() {
        return name;
    }

    public String getString(String key) {
        return config.getString(key);
    }

    /**
     * Reads the file and writes each default whose key it lacks, creating folder and file.
     */
    void load() throws IOException {
        file.getParentFile().mkdirs();
        config = YamlConfiguration.loadConfiguration(file);
        defaults.forEach((key, value) -> {
            if (!config.contains(key)) config.set(key, value);
        });
        config.save(file);
    }
}
