// Stand-in of the Minecraft server's API (stubs/): only what PrivateLibrary, its example and its tests call.
package net.minecraft.server.v1_8_R3;

public class Entity {
    public double locX, locY, locZ;
    public float yaw, pitch;
    private boolean invisible;

    public boolean isInvisible() {
        return invisible;
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }
}
