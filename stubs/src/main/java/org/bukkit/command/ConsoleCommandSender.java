// Stand-in of the Minecraft server's API (stubs/): only what PrivateLibrary, its example and its tests call.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

/** Prints what it is sent and keeps it in received. The console holds every permission. */
public class ConsoleCommandSender implements CommandSender {
    public final List<String> received = new ArrayList<>();

    public String getName() {
        return "CONSOLE";
    }

    public void sendMessage(String message) {
        System.out.println("[Console] " + message);
        received.add(message);
    }

    public boolean hasPermission(String permission) {
        return true;
    }
}
