// Stand-in of the Minecraft server's API (stubs/): only what PrivateLibrary, its example and its tests call.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/** A runnable is scheduled once: scheduling it again, even after cancel, throws. */
public abstract class BukkitRunnable implements Runnable {
    private int taskId = -1;

    public synchronized BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
        if (taskId != -1) throw new IllegalStateException("Already scheduled as " + taskId);
        BukkitTask task = Bukkit.getScheduler().runTaskTimer(plugin, this, delay, period);
        taskId = task.getTaskId();
        return task;
    }

    public BukkitTask runTaskTimerAsynchronously(Plugin plugin, long delay, long period) {
        return runTaskTimer(plugin, delay, period);
    }

    public synchronized void cancel() {
        Bukkit.getServer().getScheduler().cancelTask(taskId);
    }
}
