// Stand-in for an economy plugin behind Vault: balances in memory, registered when Vault is loaded.
package host;

import java.util.*;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.entity.Player;

public class MemoryEconomy implements Economy {
    private final Map<UUID, Double> balances = new HashMap<>();

    public boolean has(Player player, double amount) { return getBalance(player) >= amount; }
    public double getBalance(Player player) { return balances.getOrDefault(player.getUniqueId(), 0.0); }

    public void depositPlayer(Player player, double amount) {
        balances.put(player.getUniqueId(), getBalance(player) + amount);
    }

    public void withdrawPlayer(Player player, double amount) {
        balances.put(player.getUniqueId(), getBalance(player) - amount);
    }
}
