// Stand-in for the script host's InstanceCreator: makes the run of one script.
package me.TechsCode.UltraCustomizer.scriptSystem.objects;

public interface InstanceCreator {
    ScriptInstance getInstance(ElementInfo elementInfo);
}
