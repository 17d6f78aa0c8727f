// Stand-in for the script host's registry: elements by internal name (listeners registered) and scripts.
package me.TechsCode.UltraCustomizer.scriptSystem;

import java.util.*;

import me.TechsCode.UltraCustomizer.UltraCustomizer;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.*;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;

public class ElementRegistration {
    public static final Map<String, Element> elements = new LinkedHashMap<>();
    public static final List<ElementInfo> scripts = new ArrayList<>();

    public static void register(Class<? extends Element> type) {
        UltraCustomizer host = (UltraCustomizer) Bukkit.getPluginManager().getPlugin("UltraCustomizer");
        try {
            Element element = type.getConstructor(UltraCustomizer.class).newInstance(host);
            elements.put(element.getInternalName(), element);
            if (element instanceof Listener) Bukkit.getPluginManager().registerEvents((Listener) element, host);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot make element " + type.getName(), e);
        }
    }
}
