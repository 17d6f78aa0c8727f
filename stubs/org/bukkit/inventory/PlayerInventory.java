// Stand-in for a player's inventory: how many of each material it holds.
package org.bukkit.inventory;

import java.util.*;

import org.bukkit.Material;

public class PlayerInventory {
    private final Map<Material, Integer> amounts = new EnumMap<>(Material.class);

    public void addItem(ItemStack... items) {
        for (ItemStack item : items) amounts.merge(item.getType(), item.getAmount(), Integer::sum);
    }

    /**
     * Returns nothing, unlike Bukkit, which returns the items it could not remove.
     */
    public void removeItem(ItemStack... items) {
        for (ItemStack item : items) amounts.computeIfPresent(item.getType(), (type, held) -> held > item.getAmount() ? held - item.getAmount() : null);
    }

    public boolean containsAtLeast(ItemStack item, int amount) {
        return amounts.getOrDefault(item.getType(), 0) >= amount;
    }
}
