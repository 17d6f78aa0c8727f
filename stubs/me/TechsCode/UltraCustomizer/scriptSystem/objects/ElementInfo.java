// Stand-in for the script host's ElementInfo: an element in a script, its argument values and next steps.
package me.TechsCode.UltraCustomizer.scriptSystem.objects;

import java.util.*;

public class ElementInfo {
    final Map<String, Object> constants = new HashMap<>();
    final Map<String, String> variables = new HashMap<>();
    final Map<String, ElementInfo> next = new HashMap<>();
    private final Element element;

    public ElementInfo(Element element) { this.element = element; }
    public Element getElement() { return element; }

    public ElementInfo set(String argument, Object value) {
        constants.put(argument, value);
        return this;
    }

    public ElementInfo variable(String argument, String variable) {
        variables.put(argument, variable);
        return this;
    }

    public ElementInfo then(String connector, ElementInfo step) {
        next.put(connector, step);
        return this;
    }
}
