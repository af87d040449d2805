// Stand-in of the Minecraft server's API (stubs/): only what PrivateLibrary, its example and its tests call.
package net.minecraft.server.v1_8_R3;

public interface Packet {
}
