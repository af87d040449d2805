// Stand-in of the Minecraft server's API (stubs/): only what PrivateLibrary, its example and its tests call.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

/**
 * Runs the tasks that are due each time the host calls tick(). Asynchronous tasks run on the tick
 * as well.
 */
public class BukkitScheduler {
    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;
    private int lastId;

    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable runnable, long delay, long period) {
        return runTaskTimer(plugin, runnable, delay, period).getTaskId();
    }

    /**
     * The plugin argument is ignored, so a disabled plugin can still schedule here; Bukkit rejects
     * such a plugin with IllegalPluginAccessException.
     */
    public BukkitTask runTaskTimer(Plugin plugin, Runnable runnable, long delay, long period) {
        Task task = new Task(++lastId, runnable, currentTick + Math.max(1, delay), Math.max(1, period));
        tasks.add(task);
        return task;
    }

    public BukkitTask runTaskTimerAsynchronously(Plugin plugin, Runnable runnable, long delay, long period) {
        return runTaskTimer(plugin, runnable, delay, period);
    }

    public List<BukkitTask> getPendingTasks() {
        return new ArrayList<>(tasks);
    }

    public void cancelTask(int id) {
        tasks.removeIf(task -> task.id == id);
    }

    public void tick() {
        currentTick++;
        for (Task task : new ArrayList<>(tasks)) {
            if (task.next <= currentTick && tasks.contains(task)) {
                task.next = currentTick + task.period;
                task.runnable.run();
            }
        }
    }

    private class Task implements BukkitTask {
        final int id;
        final Runnable runnable;
        final long period;
        long next;

        Task(int id, Runnable runnable, long next, long period) {
            this.id = id;
            this.runnable = runnable;
            this.next = next;
            this.period = period;
        }

        public int getTaskId() {
            return id;
        }

        public void cancel() {
            cancelTask(id);
        }
    }
}
