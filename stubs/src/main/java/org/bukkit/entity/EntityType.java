// Stand-in of the Minecraft server's API (stubs/): only what PrivateLibrary, its example and its tests call.
package org.bukkit.entity;

public enum EntityType {
    PLAYER(true), ZOMBIE(true), PIG(true), ARROW(false);

    private final boolean alive;

    EntityType(boolean alive) {
        this.alive = alive;
    }

    public boolean isAlive() {
        return alive;
    }
}
