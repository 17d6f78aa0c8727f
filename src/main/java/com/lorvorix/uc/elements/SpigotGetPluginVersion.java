/*
 * A script element that looks up the latest published version of a Spigot resource, given as its
 * ID in text form, and exposes it as the variable "version". run fetches the version through a new
 * SpigotUpdater, registers a supplier for it on the script instance and then runs "next", so the
 * variable exists before any following step reads it; in ElementsTest resource 65458 yields 9.9.
 */
package com.lorvorix.uc.elements;

import com.lorvorix.uc.util.SpigotUpdater;

import me.TechsCode.UltraCustomizer.UltraCustomizer;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.*;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.datatypes.DataType;
import me.TechsCode.UltraCustomizer.tpl.XMaterial;

public class SpigotGetPluginVersion extends Element {
    public SpigotGetPluginVersion(UltraCustomizer plugin) {
        super(plugin);
    }

    @Override
    public String getName() {
        return "Get Spigot Resource Version";
    }

    @Override
    public String getInternalName() {
        return "spigot-get-plugin-version";
    }

    @Override
    public boolean isHidingIfNotCompatible() {
        return false;
    }

    @Override
    public XMaterial getMaterial() {
        return XMaterial.BOOK;
    }

    @Override
    public String[] getDescription() {
        return new String[]{
                "Get the latest version of a Spigot resource"
        };
    }

    @Override
    public Argument[] getArguments(ElementInfo elementInfo) {
        return new Argument[]{
                new Argument("resource", "Resource", DataType.STRING, elementInfo)
        };
    }

    @Override
    public OutcomingVariable[] getOutcomingVariables(ElementInfo elementInfo) {
        return new OutcomingVariable[]{
                new OutcomingVariable("version", "Version", DataType.STRING, elementInfo)
        };
    }

    @Override
    public Child[] getConnectors(ElementInfo elementInfo) {
        return new Child[]{
                new DefaultChild(elementInfo, "next")
        };
    }

    @Override
    public void run(ElementInfo info, ScriptInstance instance) {
        String resource = (String) getArguments(info)[0].getValue(instance);
        // The lookup happens here, synchronously, before the connector fires; its result is
        // captured once, not fetched again on each read.
        final String version = new SpigotUpdater().getVersion(resource);
        getOutcomingVariables(info)[0].register(instance, () -> version);
        getConnectors(info)[0].run(instance);
    }
}
