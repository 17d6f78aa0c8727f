/*
 * A branching script element that asks SpigotUpdater whether a Spigot resource has a newer
 * published version than the installed version of a named plugin. It exposes no variables; instead
 * getConnectors declares "true" at index 0 and "false" at index 1, and run continues down exactly
 * one of them.
 */
package com.lorvorix.uc.elements;

import com.lorvorix.uc.util.SpigotUpdater;

import me.TechsCode.UltraCustomizer.UltraCustomizer;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.*;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.datatypes.DataType;
import me.TechsCode.UltraCustomizer.tpl.XMaterial;

public class SpigotResourceUpdateChecker extends Element {
    public SpigotResourceUpdateChecker(UltraCustomizer plugin) {
        super(plugin);
    }

    @Override
    public String getName() {
        return "Spigot Resource Update Checker";
    }

    @Override
    public String getInternalName() {
        return "spigot-resource-update-checker";
    }

    @Override
    public boolean isHidingIfNotCompatible() {
        return false;
    }

    @Override
    public XMaterial getMaterial() {
        return XMaterial.COMPASS;
    }

    @Override
    public String[] getDescription() {
        return new String[]{
                "Check if a Spigot resource has an update"
        };
    }

    @Override
    public Argument[] getArguments(ElementInfo elementInfo) {
        return new Argument[]{
                new Argument("resource", "Resource", DataType.STRING, elementInfo),
                new Argument("plugin", "Plugin", DataType.STRING, elementInfo)
        };
    }

    @Override
    public OutcomingVariable[] getOutcomingVariables(ElementInfo elementInfo) {
        return new OutcomingVariable[0];
    }

    @Override
    public Child[] getConnectors(ElementInfo elementInfo) {
        return new Child[]{
                new DefaultChild(elementInfo, "true"),
                new DefaultChild(elementInfo, "false")
        };
    }

    @Override
    public void run(ElementInfo info, ScriptInstance instance) {
        String resource = (String) getArguments(info)[0].getValue(instance);
        String plugin = (String) getArguments(info)[1].getValue(instance);
        // The check's result selects the index: true picks 0 and false picks 1, so the connector
        // order in getConnectors must stay in step with this ternary; in ElementsTest resource 7
        // at 0.5 against UltraCustomizerPlus takes "false".
        getConnectors(info)[new SpigotUpdater().check(resource, plugin) ? 0 : 1].run(instance);
    }
}
