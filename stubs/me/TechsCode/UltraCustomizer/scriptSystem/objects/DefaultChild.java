// Stand-in for the script host's DefaultChild: the named connector of an ElementInfo.
package me.TechsCode.UltraCustomizer.scriptSystem.objects;

public class DefaultChild extends Child {
    private final ElementInfo info;
    private final String name;

    public DefaultChild(ElementInfo info, String name) {
        this.info = info;
        this.name = name;
    }

    public void run(ScriptInstance instance) {
        ElementInfo step = info.next.get(name);
        if (step != null) step.getElement().run(step, instance);
    }
}
