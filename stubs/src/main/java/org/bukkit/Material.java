// Stand-in of the Minecraft server's API (stubs/): only what PrivateLibrary, its example and its tests call.
package org.bukkit;

public enum Material {
    AIR(false), STONE(true), GRASS(true), DIRT(true), BEDROCK(true), WATER(false), WOOL(true),
    DIAMOND_SWORD(false), LEATHER_HELMET(false), SKULL_ITEM(false);

    private final boolean solid;

    Material(boolean solid) {
        this.solid = solid;
    }

    public boolean isSolid() {
        return solid;
    }
}
