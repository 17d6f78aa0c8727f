// Stand-in for the script host plugin (a paid plugin) that loads the elements.
package me.TechsCode.UltraCustomizer;

import org.bukkit.plugin.java.JavaPlugin;

public class UltraCustomizer extends JavaPlugin {
}
