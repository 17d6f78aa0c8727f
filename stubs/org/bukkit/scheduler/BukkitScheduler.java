// Stand-in for the Bukkit API's scheduler: tasks run when the host ticks, once or every period.
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    // due holds the tick the task runs next; a period of 0 runs it once.
    private record Task(Runnable runnable, long[] due, long period) {
    }

    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;

    public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
        if (plugin == null) throw new IllegalArgumentException("Plugin cannot be null");
        tasks.add(new Task(task, new long[]{currentTick + Math.max(1, delay)}, 0));
    }

    public void runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
        if (plugin == null) throw new IllegalArgumentException("Plugin cannot be null");
        tasks.add(new Task(task, new long[]{currentTick + Math.max(1, delay)}, Math.max(1, period)));
    }

    public void tick() {
        currentTick++;
        for (Task task : new ArrayList<>(tasks)) {
            if (task.due()[0] > currentTick) continue;
            task.runnable().run();
            if (task.period() > 0) task.due()[0] += task.period();
            else tasks.remove(task);
        }
    }
}
