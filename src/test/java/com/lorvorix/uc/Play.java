package com.lorvorix.uc;

import java.util.List;

import me.TechsCode.UltraCustomizer.scriptSystem.ElementRegistration;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.*;

import org.bukkit.ChatColor;

// Test helpers: what a sender was shown, and scripts built of the registered elements.
final class Play {
    static String text(List<String> lines) {
        return ChatColor.stripColor(String.join("\n", lines));
    }

    static String last(List<String> lines) {
        return lines.get(lines.size() - 1);
    }

    // The element registered under that name, with argument name/value pairs.
    static ElementInfo step(String element, Object... args) {
        ElementInfo info = new ElementInfo(ElementRegistration.elements.get(element));
        for (int i = 0; i < args.length; i += 2) info.set((String) args[i], args[i + 1]);
        return info;
    }

    static void run(ElementInfo first) {
        first.getElement().run(first, new ScriptInstance());
    }

    // A script the host keeps, started by the constructor when it fires.
    static void script(String constructor, ElementInfo first) {
        ElementRegistration.scripts.add(step(constructor).then("next", first));
    }
}
