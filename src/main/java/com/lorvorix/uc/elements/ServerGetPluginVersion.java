/*
 * A script element that reads the version of a plugin installed on this server and exposes it to
 * later steps as the variable "version". run looks the plugin up by name in Bukkit's plugin
 * manager, takes the version from its plugin description, registers it on the script instance, and
 * only then runs "next", so the steps after it can already read the variable; ElementsTest reads
 * UltraCustomizer's as 5.4.1.
 */
package com.lorvorix.uc.elements;

import me.TechsCode.UltraCustomizer.UltraCustomizer;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.*;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.datatypes.DataType;
import me.TechsCode.UltraCustomizer.tpl.XMaterial;

import org.bukkit.Bukkit;

public class ServerGetPluginVersion extends Element {
    public ServerGetPluginVersion(UltraCustomizer plugin) {
        super(plugin);
    }

    @Override
    public String getName() {
        return "Get Plugin Version";
    }

    @Override
    public String getInternalName() {
        return "server-get-plugin-version";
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
                "Get the version of an installed plugin"
        };
    }

    @Override
    public Argument[] getArguments(ElementInfo elementInfo) {
        return new Argument[]{
                new Argument("plugin", "Plugin", DataType.STRING, elementInfo)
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
        String plugin = (String) getArguments(info)[0].getValue(instance);
        // The value is read once and captured as final, so the registered supplier always returns
        // this string rather than looking it up again.
        final String version = Bukkit.getPluginManager().getPlugin(plugin).getDescription().getVersion();
        getOutcomingVariables(info)[0].register(instance, () -> version);
        getConnectors(info)[0].run(instance);
    }
}
