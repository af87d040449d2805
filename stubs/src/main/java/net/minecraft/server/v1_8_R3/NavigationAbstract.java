// Stand-in of the Minecraft server's API (stubs/): only what PrivateLibrary, its example and its tests call.
package net.minecraft.server.v1_8_R3;

public class NavigationAbstract {
    private final Entity entity;

    public NavigationAbstract(Entity entity) {
        this.entity = entity;
    }

    /** Moves the entity one step of at most speed blocks straight toward x, y, z. */
    public boolean a(double x, double y, double z, double speed) {
        double dx = x - entity.locX, dy = y - entity.locY, dz = z - entity.locZ;
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
        double part = distance <= speed ? 1 : speed / distance;
        entity.locX += dx * part;
        entity.locY += dy * part;
        entity.locZ += dz * part;
        return true;
    }
}
