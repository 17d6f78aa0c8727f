// Stand-in for the script-building host plugin (a paid plugin) that loads the elements: a plugin
// named UltraCustomizer.
package me.TechsCode.UltraCustomizer;

import org.bukkit.plugin.java.JavaPlugin;

public class UltraCustomizer extends JavaPlugin {
}
