// Stand-in for the script host's Element: one step of a script.
package me.TechsCode.UltraCustomizer.scriptSystem.objects;

import me.TechsCode.UltraCustomizer.UltraCustomizer;
import me.TechsCode.UltraCustomizer.tpl.XMaterial;

public abstract class Element {
    public Element(UltraCustomizer plugin) {
    }

    public abstract String getName();

    public abstract String getInternalName();

    public abstract boolean isHidingIfNotCompatible();

    public abstract XMaterial getMaterial();

    public abstract String[] getDescription();

    public abstract Argument[] getArguments(ElementInfo elementInfo);

    public abstract OutcomingVariable[] getOutcomingVariables(ElementInfo elementInfo);

    public abstract Child[] getConnectors(ElementInfo elementInfo);

    public abstract void run(ElementInfo info, ScriptInstance instance);
}
