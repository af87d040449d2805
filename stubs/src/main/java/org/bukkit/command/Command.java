// Stand-in of the Minecraft server's API (stubs/): only what PrivateLibrary, its example and its tests call.
package org.bukkit.command;

import java.util.List;

public class Command {
    private final String name, usage;
    private final List<String> aliases;

    public Command(String name, String usage, List<String> aliases) {
        this.name = name;
        this.usage = usage;
        this.aliases = aliases;
    }

    public String getName() {
        return name;
    }

    /** Sent to the sender when the executor returns false; <command> stands for the label. */
    public String getUsage() {
        return usage;
    }

    public List<String> getAliases() {
        return aliases;
    }
}
