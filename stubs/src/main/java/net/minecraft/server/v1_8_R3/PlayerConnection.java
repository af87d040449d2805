// Stand-in of the Minecraft server's API (stubs/): only what PrivateLibrary, its example and its tests call.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

public class PlayerConnection {
    private final CraftPlayer player;

    public PlayerConnection(CraftPlayer player) {
        this.player = player;
    }

    public void sendPacket(Packet packet) {
        player.see(packet);
    }
}
