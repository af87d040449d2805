// Stand-in of the Minecraft server's API (stubs/): only what PrivateLibrary, its example and its tests call.
package net.minecraft.server.v1_8_R3;

public class EntityInsentient extends Entity {
    private final NavigationAbstract navigation = new NavigationAbstract(this);

    public NavigationAbstract getNavigation() {
        return navigation;
    }
}
