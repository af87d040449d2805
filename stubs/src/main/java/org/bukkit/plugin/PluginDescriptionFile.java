// Stand-in of the Minecraft server's API (stubs/): only what PrivateLibrary, its example and its tests call.
package org.bukkit.plugin;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** What plugin.yml says: name, main, version, depend and commands. */
public class PluginDescriptionFile {
    private final Map<String, Object> yml;

    public PluginDescriptionFile(Map<String, Object> yml) {
        this.yml = yml;
    }

    public String getName() {
        return (String) yml.get("name");
    }

    public String getMain() {
        return (String) yml.get("main");
    }

    public String getVersion() {
        return String.valueOf(yml.get("version"));
    }

    @SuppressWarnings("unchecked")
    public List<String> getDepend() {
        return yml.containsKey("depend") ? (List<String>) yml.get("depend") : Collections.<String>emptyList();
    }

    /** Each command's name with its aliases and usage. */
    @SuppressWarnings("unchecked")
    public Map<String, Map<String, Object>> getCommands() {
        return yml.containsKey("commands") ? (Map<String, Map<String, Object>>) yml.get("commands") : Collections.emptyMap();
    }
}
