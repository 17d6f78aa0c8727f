// Stand-in for the script host's data types.
package me.TechsCode.UltraCustomizer.scriptSystem.objects.datatypes;

public enum DataType {
    PLAYER, STRING, NUMBER, CANCELLABLE_EVENT
}
