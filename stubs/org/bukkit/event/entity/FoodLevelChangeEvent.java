// Stand-in for the Bukkit API's FoodLevelChangeEvent: a player's hunger bar is about to change.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.*;

public class FoodLevelChangeEvent extends Event implements Cancellable {
    private final Player player;
    private final int foodLevel;

    public FoodLevelChangeEvent(Player player, int foodLevel) {
        this.player = player;
        this.foodLevel = foodLevel;
    }

    public Player getEntity() { return player; }
    public int getFoodLevel() { return foodLevel; }
}
