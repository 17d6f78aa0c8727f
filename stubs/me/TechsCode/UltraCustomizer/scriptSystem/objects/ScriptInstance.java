// Stand-in for the script host's ScriptInstance: one run of a script and its variables, read when asked.
package me.TechsCode.UltraCustomizer.scriptSystem.objects;

import java.util.*;

public class ScriptInstance {
    final Map<String, DataRequester> variables = new HashMap<>();

    public Object get(String variable) {
        DataRequester requester = variables.get(variable);
        return requester == null ? null : requester.request();
    }
}
