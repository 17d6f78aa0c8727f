// Stand-in for the script host's Argument: a constant or a variable of the run; NUMBER gives a Long.
package me.TechsCode.UltraCustomizer.scriptSystem.objects;

import me.TechsCode.UltraCustomizer.scriptSystem.objects.datatypes.DataType;

public class Argument {
    private final String key;
    private final DataType type;
    private final ElementInfo info;

    public Argument(String key, String name, DataType type, ElementInfo info) {
        this.key = key;
        this.type = type;
        this.info = info;
    }

    public Object getValue(ScriptInstance instance) {
        String variable = info.variables.get(key);
        Object value = variable != null ? instance.get(variable) : info.constants.get(key);
        return type == DataType.NUMBER && value instanceof Number ? (Object) ((Number) value).longValue() : value;
    }
}
