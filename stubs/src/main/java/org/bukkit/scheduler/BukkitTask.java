// Stand-in of the Minecraft server's API (stubs/): only what PrivateLibrary, its example and its tests call.
package org.bukkit.scheduler;

public interface BukkitTask {
    int getTaskId();

    void cancel();
}
