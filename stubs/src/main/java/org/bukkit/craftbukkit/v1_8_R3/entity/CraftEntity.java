// Stand-in of the Minecraft server's API (stubs/): only what PrivateLibrary, its example and its tests call.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

/** Its position is the one of its NMS entity. */
public class CraftEntity implements Entity {
    protected final net.minecraft.server.v1_8_R3.Entity entity;
    private final EntityType type;
    private World world;
    private Entity passenger;

    public CraftEntity(net.minecraft.server.v1_8_R3.Entity entity, EntityType type) {
        this.entity = entity;
        this.type = type;
    }

    public net.minecraft.server.v1_8_R3.Entity getHandle() {
        return entity;
    }

    public EntityType getType() {
        return type;
    }

    public Location getLocation() {
        return new Location(world, entity.locX, entity.locY, entity.locZ, entity.yaw, entity.pitch);
    }

    /**
     * Always moves and returns true, even with a passenger set or after remove, where CraftBukkit
     * returns false.
     */
    public boolean teleport(Location location) {
        world = location.getWorld();
        entity.locX = location.getX();
        entity.locY = location.getY();
        entity.locZ = location.getZ();
        entity.yaw = location.getYaw();
        entity.pitch = location.getPitch();
        return true;
    }

    public boolean setPassenger(Entity passenger) {
        this.passenger = passenger;
        return true;
    }

    public void remove() {
        world.getEntities().remove(this);
    }

    public boolean isValid() {
        return world != null && world.getEntities().contains(this);
    }
}
