package com.lorvorix.uc;

import java.util.List;

import me.TechsCode.UltraCustomizer.scriptSystem.ElementRegistration;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.ElementInfo;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.ScriptInstance;

import org.bukkit.ChatColor;

/**
 * Test helpers: what a sender was shown, and scripts built of the registered elements.
 */
final class Play {
    static String text(List<String> lines) {
        return ChatColor.stripColor(String.join("\n", lines));
    }

    /** A script step: the element registered under that name, with argument name/value pairs. */
    static ElementInfo step(String element, Object... args) {
        ElementInfo info = new ElementInfo(ElementRegistration.elements.get(element));
        for (int i = 0; i < args.length; i += 2) info.set((String) args[i], args[i + 1]);
        return info;
    }

    static void run(ElementInfo first) {
        first.getElement().run(first, new ScriptInstance());
    }

    /** A script started by a constructor: it is kept by the host and runs when the constructor fires. */
    static ElementInfo script(String constructor, ElementInfo first) {
        ElementInfo start = step(constructor).then("next", first);
        ElementRegistration.scripts.add(start);
        return start;
    }
}
