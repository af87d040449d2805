// Stand-in of the Minecraft server's API (stubs/): only what PrivateLibrary, its example and its tests call.
package org.bukkit.block;

public enum BlockFace {
    DOWN(0, -1, 0);

    private final int modX, modY, modZ;

    BlockFace(int modX, int modY, int modZ) {
        this.modX = modX;
        this.modY = modY;
        this.modZ = modZ;
    }

    public int getModX() {
        return modX;
    }

    public int getModY() {
        return modY;
    }

    public int getModZ() {
        return modZ;
    }
}
