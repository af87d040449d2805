// Stand-in of the Minecraft server's API (stubs/): only what PrivateLibrary, its example and its tests call.
package org.bukkit;

public enum DyeColor {
    RED(14);

    private final byte data;

    DyeColor(int data) {
        this.data = (byte) data;
    }

    /** The wool data value of this colour. */
    public byte getData() {
        return data;
    }
}
