// Stand-in for the Bukkit API's Material: a few item kinds, looked up by name.
package org.bukkit;

public enum Material {
    DIAMOND, STICK;

    public static Material matchMaterial(String name) {
        try {
            return valueOf(name.trim().toUpperCase().replace(' ', '_'));
        } catch (IllegalArgumentException e) { return null; }
    }
}
