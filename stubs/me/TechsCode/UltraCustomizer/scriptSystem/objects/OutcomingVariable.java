// Stand-in for the script host's OutcomingVariable: a value offered to later steps under its key.
package me.TechsCode.UltraCustomizer.scriptSystem.objects;

import me.TechsCode.UltraCustomizer.scriptSystem.objects.datatypes.DataType;

public class OutcomingVariable {
    private final String key;

    public OutcomingVariable(String key, String name, DataType type, ElementInfo info) { this.key = key; }

    public void register(ScriptInstance instance, DataRequester requester) {
        instance.variables.put(key, requester);
    }
}
