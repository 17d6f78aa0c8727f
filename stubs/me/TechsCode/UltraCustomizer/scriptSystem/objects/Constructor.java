// Stand-in for the script host's Constructor: call runs each script that starts with this trigger.
package me.TechsCode.UltraCustomizer.scriptSystem.objects;

import me.TechsCode.UltraCustomizer.UltraCustomizer;
import me.TechsCode.UltraCustomizer.scriptSystem.ElementRegistration;

import org.bukkit.event.Listener;

public abstract class Constructor extends Element implements Listener {
    public Constructor(UltraCustomizer plugin) { super(plugin); }

    public abstract boolean isUnlisted();

    public boolean isHidingIfNotCompatible() { return false; }

    public Child[] getConnectors(ElementInfo elementInfo) {
        return new Child[]{new DefaultChild(elementInfo, "next")};
    }

    public void run(ElementInfo info, ScriptInstance instance) { getConnectors(info)[0].run(instance); }

    public void call(InstanceCreator creator) {
        for (ElementInfo script : ElementRegistration.scripts) {
            if (script.getElement() == this) run(script, creator.getInstance(script));
        }
    }
}
