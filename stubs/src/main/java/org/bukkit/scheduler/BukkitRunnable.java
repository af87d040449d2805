// Stand-in of the Minecraft server's API (stubs/): only what PrivateLibrary, its example and its tests call.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/** A cancelled runnable may be scheduled again. */
public abstract class BukkitRunnable implements Runnable {
    private int taskId = -1;

    public synchronized void runTaskTimer(Plugin plugin, long delay, long period) {
        taskId = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, this, delay, period);
    }

    public void runTaskTimerAsynchronously(Plugin plugin, long delay, long period) {
        runTaskTimer(plugin, delay, period);
    }

    public synchronized void cancel() {
        Bukkit.getServer().getScheduler().cancelTask(taskId);
    }
}
