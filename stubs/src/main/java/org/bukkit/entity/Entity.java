// Stand-in of the Minecraft server's API (stubs/): only what PrivateLibrary, its example and its tests call.
package org.bukkit.entity;

import org.bukkit.Location;

public interface Entity {
    Location getLocation();

    boolean teleport(Location location);

    boolean setPassenger(Entity passenger);

    void remove();

    /** False once the entity is removed. */
    boolean isValid();
}
