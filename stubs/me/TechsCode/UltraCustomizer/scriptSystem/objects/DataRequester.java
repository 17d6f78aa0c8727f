// Stand-in for the script host's DataRequester: gives a variable's value when asked.
package me.TechsCode.UltraCustomizer.scriptSystem.objects;

public interface DataRequester {
    Object request();
}
