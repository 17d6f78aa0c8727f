// Stand-in for the script host's Child: a connector that runs the step placed behind it.
package me.TechsCode.UltraCustomizer.scriptSystem.objects;

public abstract class Child {
    public abstract void run(ScriptInstance instance);
}
