// Stand-in of the Minecraft server's API (stubs/): only what PrivateLibrary, its example and its tests call.
package org.bukkit;

import java.io.Serializable;

public final class Color implements Serializable {
    public static final Color RED = new Color();

    private Color() {
    }
}
